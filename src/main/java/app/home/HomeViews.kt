package app.home

import app.ui.binding.HomeBinding

/**
 * Resolves views from HomeBinding and its nested includes once, so callers use flat names instead
 * of repeating binding paths.
 */
class HomeViews(homeBinding: HomeBinding) {
    val container = homeBinding.container
    val contentContainer = homeBinding.contentContainer

    val toolbar = homeBinding.toolbar
    val bannerImage = homeBinding.imageLayout.bannerImage
    val userImage = homeBinding.imageLayout.userImage
    val lastAdded = homeBinding.homeContent.absPlaylists.lastAdded
    val topPlayed = homeBinding.homeContent.absPlaylists.topPlayed
    val actionShuffle = homeBinding.homeContent.absPlaylists.actionShuffle
    val btnShuffle = homeBinding.homeContent.btnShuffle
    val btnPlay = homeBinding.homeContent.btnPlay
    val btnScanMusic = homeBinding.homeContent.btnScanMusic
    val btnFeedback = homeBinding.homeContent.btnFeedback
    val history = homeBinding.homeContent.absPlaylists.history

    val recyclerView = homeBinding.homeContent.recyclerView
    val btnAddFavorites = homeBinding.homeContent.btnAddFavorites
    val title = homeBinding.imageLayout.titleWelcome
    val appNameText = homeBinding.appNameText
    val myTemplate = homeBinding.homeContent.myTemplate
    val btnFavorites = homeBinding.homeContent.btnFavorites

    /**
     * Numbering runs opposite to the binding: imageOne is thirdImage and imageThree is firstImage.
     */
    val imageOne = homeBinding.thirdImage
    val imageTwo = homeBinding.secondImage
    val imageThree = homeBinding.firstImage
    val animationView = homeBinding.animationView

    val btnRecentPlayed = homeBinding.homeContent.btnRecentPlayed
    val rvRecentlyPlayed = homeBinding.homeContent.rvRecentlyPlayed

    val btnLastAdded = homeBinding.homeContent.btnLastAdded
    val rvLastAdded = homeBinding.homeContent.rvLastAdded

    val btnMostPlayed = homeBinding.homeContent.btnMostPlayed
    val rvMostPlayed = homeBinding.homeContent.rvMostPlayed
    val extraBinding = homeBinding.overlayBinding

    val layoutSkinTheme = homeBinding.homeContent.layoutSkinTheme
}
