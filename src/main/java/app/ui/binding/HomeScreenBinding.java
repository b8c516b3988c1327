/*
 * Collects the home screen's views under a linear layout root: section layouts with their title
 * text views, a horizontal scroll area with its own content layout, an ad template view, four
 * recycler views and a nested binding for an included layout. Every field is assigned once in the
 * constructor, and getRoot returns the linear layout, so screen code sets up each recycler and
 * section through this one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import code.name.monkey.retromusic.ads.TemplateView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the home screen components, facilitating the interaction with various
 * views and functionalities within the home interface of the application.
 */
public final class HomeScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Another binding rather than a view, so the included layout's views are reached through its
     * own fields and its root through includedAdBinding.getRoot(), not through this class's root.
     */
    @NonNull
    public final FourTextBinding includedAdBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final TextView sectionOneTitle;
    /**
     * Sections one, three and four each come with a title text view, but this section has none
     * here, and the fifth section is held only by its title; code touching a section must pick its
     * fields one by one rather than assume pairs.
     */
    @NonNull
    public final LinearLayout sectionTwo;
    @NonNull
    public final LinearLayout sectionThree;
    @NonNull
    public final TextView sectionThreeTitle;
    @NonNull
    public final LinearLayout sectionFour;
    @NonNull
    public final TextView sectionFourTitle;
    @NonNull
    public final TextView sectionFiveTitle;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    @NonNull
    public final ConstraintLayout scrollContent;
    @NonNull
    public final TemplateView adView;
    /**
     * Like the other three recycler views, this one shows no items until calling code gives it a
     * layout manager and an adapter; the binding only holds the reference.
     */
    @NonNull
    public final RecyclerView recyclerOne;
    @NonNull
    public final RecyclerView recyclerTwo;
    @NonNull
    public final RecyclerView recyclerThree;
    @NonNull
    public final RecyclerView recyclerFour;

    /**
     * Eighteen positional parameters, many sharing a type (five linear layouts, four text views,
     * four recycler views), so a reordered argument list still compiles but binds the wrong views,
     * for example recyclerOne ending up in the recyclerTwo field.
     */
    public HomeScreenBinding(@NonNull LinearLayout root,
                             @NonNull FourTextBinding includedAdBinding,
                             @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout sectionOne,
                             @NonNull TextView sectionOneTitle, @NonNull LinearLayout sectionTwo,
                             @NonNull LinearLayout sectionThree, @NonNull TextView sectionThreeTitle,
                             @NonNull LinearLayout sectionFour, @NonNull TextView sectionFourTitle,
                             @NonNull TextView sectionFiveTitle,
                             @NonNull HorizontalScrollView horizontalScroll,
                             @NonNull ConstraintLayout scrollContent, @NonNull TemplateView adView,
                             @NonNull RecyclerView recyclerOne, @NonNull RecyclerView recyclerTwo,
                             @NonNull RecyclerView recyclerThree,
                             @NonNull RecyclerView recyclerFour) {
        this.root = root;
        this.includedAdBinding = includedAdBinding;
        this.contentLayout = contentLayout;
        this.sectionOne = sectionOne;
        this.sectionOneTitle = sectionOneTitle;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionThreeTitle = sectionThreeTitle;
        this.sectionFour = sectionFour;
        this.sectionFourTitle = sectionFourTitle;
        this.sectionFiveTitle = sectionFiveTitle;
        this.horizontalScroll = horizontalScroll;
        this.scrollContent = scrollContent;
        this.adView = adView;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.recyclerThree = recyclerThree;
        this.recyclerFour = recyclerFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
