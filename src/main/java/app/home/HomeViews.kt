/*
 * Gathers views from a HomeBinding and its nested inner, image and overlay bindings into one
 * object, so callers need not walk the binding tree themselves. The second block gives extra names
 * to the same views, and several names point at one view.
 */
package app.home

import app.ui.binding.HomeBinding

class HomeViews(homeBinding: HomeBinding) {
    /**
     * Each property reads the binding once, at construction, so it keeps whatever view instance
     * the binding held at that moment.
     */
    val container = homeBinding.scrollView
    val contentContainer = homeBinding.contentLayout

    val toolbar = homeBinding.toolbar
    val bannerImage = homeBinding.imageLayout.bannerImage
    @JvmField val userImage = homeBinding.imageLayout.userImage
    val lastAdded = homeBinding.innerBinding.includedAdBinding.textThree
    val topPlayed = homeBinding.innerBinding.includedAdBinding.textFour
    val actionShuffle = homeBinding.innerBinding.includedAdBinding.textOne
    val btnShuffle = homeBinding.innerBinding.sectionFiveTitle
    val btnPlay = homeBinding.innerBinding.sectionThreeTitle
    val btnScanMusic = homeBinding.innerBinding.sectionFourTitle
    val btnFeedback = homeBinding.innerBinding.sectionOneTitle
    val history = homeBinding.innerBinding.includedAdBinding.textTwo

    val recyclerView = homeBinding.innerBinding.recyclerOne
    val btnAddFavorites = homeBinding.innerBinding.contentLayout
    val title = homeBinding.imageLayout.titleWelcome
    val appNameText = homeBinding.titleText
    val myTemplate = homeBinding.innerBinding.adView
    val btnFavorites = homeBinding.innerBinding.sectionOne

    val imageOne = homeBinding.thirdImage
    val imageTwo = homeBinding.secondImage
    val imageThree = homeBinding.firstImage
    val animationView = homeBinding.animationView

    val btnRecentPlayed = homeBinding.innerBinding.sectionFour
    val rvRecentlyPlayed = homeBinding.innerBinding.recyclerFour

    val btnLastAdded = homeBinding.innerBinding.sectionTwo
    val rvLastAdded = homeBinding.innerBinding.recyclerTwo

    val btnMostPlayed = homeBinding.innerBinding.sectionThree
    val rvMostPlayed = homeBinding.innerBinding.recyclerThree
    val extraBinding = homeBinding.overlayBinding

    val layoutSkinTheme = homeBinding.innerBinding.scrollContent

    // The names HomeFragment reads, each one of the views above.
    val root = homeBinding.coordinatorLayout
    val nativeAdView = myTemplate
    val premiumButton = animationView
    val settingButton = imageTwo
    val themeButton = imageOne
    val searchButton = imageThree
    val skinTheme = layoutSkinTheme
    /**
     * themeShortcut and themeButton are the same view, imageOne, so a click listener set through
     * one replaces a listener set through the other.
     */
    val themeShortcut = imageOne
    val emptyView = extraBinding

    val recentSongsTitle = btnLastAdded
    /**
     * Each Title/More pair in this block resolves to one view: both of these are btnLastAdded,
     * just as the recently played pair is btnRecentPlayed and the most played pair is
     * btnMostPlayed.
     */
    val lastAddedMore = btnLastAdded
    val recentSongsList = rvLastAdded
    val recentlyPlayedTitle = btnRecentPlayed
    val recentlyPlayedMore = btnRecentPlayed
    val recentlyPlayedList = rvRecentlyPlayed
    val historyMore = history
    val mostPlayedTitle = btnMostPlayed
    val mostPlayedMore = btnMostPlayed
    val mostPlayedList = rvMostPlayed
    val favoritesTitle = btnFavorites
    val favoritesList = recyclerView
}
