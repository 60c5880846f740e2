/*
 * Wraps the page_detail_scroll layout, whose root is a NestedScrollView, as thirty typed non-null
 * fields. bind walks the ids in field order. Plain widgets are stored as found. The ten section
 * ids and nine button ids are first found as generic Views and then passed to
 * TwoLabelRowBinding.bind or ButtonIncludeBinding.bind, and the bindings those calls return are
 * stored instead. The first absent id stops the walk with a NullPointerException naming it.
 * inflate builds the root from the layout resource, optionally adds it to a parent, then calls
 * bind, which alone reaches the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * A view binding for the {@link NestedScrollView} defined in {@code layout/page_detail_scroll.xml}.
 */
public final class DetailScrollBinding
implements ViewBinding {

    /**
     * Private and typed as NestedScrollView; set by the cast at the end of bind and returned by
     * getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Both guidelines are looked up like any other child, so the layout must contain them under
     * their ids or bind fails.
     */
    @NonNull
    public final Guideline topGuideline;

    /**
     * Found under the id detail_title_text; the field name and the id differ, so renaming one does
     * not change the other.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView dateText;

    /**
     * Holds a nested binding, not a view. Its inner views are reached through this object, which
     * bind built from the view carrying the section_one id.
     */
    @NonNull
    public final TwoLabelRowBinding sectionOne;

    /**
     * The two RecyclerViews are only located here; this class sets no adapter or layout manager on
     * them.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TwoLabelRowBinding sectionTwo;

    @NonNull
    public final TwoLabelRowBinding sectionThree;

    @NonNull
    public final TwoLabelRowBinding sectionFour;

    @NonNull
    public final TwoLabelRowBinding sectionFive;

    @NonNull
    public final TwoLabelRowBinding sectionSix;

    /**
     * The nine button fields are nested ButtonIncludeBinding objects, each built from the view
     * with the matching button id.
     */
    @NonNull
    public final ButtonIncludeBinding buttonOne;

    @NonNull
    public final ButtonIncludeBinding buttonTwo;

    @NonNull
    public final ButtonIncludeBinding buttonThree;

    @NonNull
    public final ButtonIncludeBinding buttonFour;

    @NonNull
    public final ButtonIncludeBinding buttonFive;

    @NonNull
    public final ButtonIncludeBinding buttonSix;

    @NonNull
    public final ButtonIncludeBinding buttonSeven;

    @NonNull
    public final ButtonIncludeBinding buttonEight;

    @NonNull
    public final ButtonIncludeBinding buttonNine;

    /**
     * Sections seven to nine follow the nine buttons in both the field list and the lookup order.
     */
    @NonNull
    public final TwoLabelRowBinding sectionSeven;

    @NonNull
    public final TwoLabelRowBinding sectionEight;

    @NonNull
    public final TwoLabelRowBinding sectionNine;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final Guideline bottomGuideline;

    /**
     * sectionTen comes after bottomGuideline in both the field list and the lookup order, apart
     * from the other sections, so it is the last id checked.
     */
    @NonNull
    public final TwoLabelRowBinding sectionTen;

    /**
     * Private, with thirty-one parameters in the same order as the fields, and bind passes its
     * locals in that order. Adding a view means changing the field, this signature and the call in
     * bind consistently, because swapping two arguments of the same type would still compile.
     */
    private DetailScrollBinding(
    @NonNull final NestedScrollView rootView,
    @NonNull final Guideline topGuideline,
    @NonNull final TextView titleText,
    @NonNull final TextView subtitleText,
    @NonNull final ConstraintLayout contentLayout,
    @NonNull final ImageView coverImage,
    @NonNull final TextView dateText,
    @NonNull final TwoLabelRowBinding sectionOne,
    @NonNull final RecyclerView firstList,
    @NonNull final TextView countText,
    @NonNull final RecyclerView secondList,
    @NonNull final TwoLabelRowBinding sectionTwo,
    @NonNull final TwoLabelRowBinding sectionThree,
    @NonNull final TwoLabelRowBinding sectionFour,
    @NonNull final TwoLabelRowBinding sectionFive,
    @NonNull final TwoLabelRowBinding sectionSix,
    @NonNull final ButtonIncludeBinding buttonOne,
    @NonNull final ButtonIncludeBinding buttonTwo,
    @NonNull final ButtonIncludeBinding buttonThree,
    @NonNull final ButtonIncludeBinding buttonFour,
    @NonNull final ButtonIncludeBinding buttonFive,
    @NonNull final ButtonIncludeBinding buttonSix,
    @NonNull final ButtonIncludeBinding buttonSeven,
    @NonNull final ButtonIncludeBinding buttonEight,
    @NonNull final ButtonIncludeBinding buttonNine,
    @NonNull final TwoLabelRowBinding sectionSeven,
    @NonNull final TwoLabelRowBinding sectionEight,
    @NonNull final TwoLabelRowBinding sectionNine,
    @NonNull final TextView footerText,
    @NonNull final Guideline bottomGuideline,
    @NonNull final TwoLabelRowBinding sectionTen) {
        // Each parameter is stored as given; the nested binding objects are held by reference, not
        // copied.
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.dateText = dateText;
        this.sectionOne = sectionOne;
        this.firstList = firstList;
        this.countText = countText;
        this.secondList = secondList;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.buttonNine = buttonNine;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.footerText = footerText;
        this.bottomGuideline = bottomGuideline;
        this.sectionTen = sectionTen;
    }

    /**
     * Get the root view for this binding.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the stored root, so repeated calls give the same object.
        return rootView;
    }

    /**
     * Bind the views in the provided root view.
     *
     * @param rootView The root view, from which the views will be bound.
     *
     * @return A new binding for {@code layout/page_detail_scroll.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static DetailScrollBinding bind(@NonNull final View rootView) {
        // findChildViewById searches under rootView and returns null for an absent id. The result
        // is cast to the declared type, which is why unchecked warnings are suppressed, and a view
        // of another type with this id throws ClassCastException.
        @NonNull

        final Guideline topGuideline = ViewBindings.findChildViewById(
                                rootView, R.id.top_guideline);

        if (topGuideline == null) {

        // getResourceName turns the integer id into its package-qualified name for the message.
        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.top_guideline);

        // For example, a root lacking this id fails with "Missing required view with ID:
        // <package>:id/top_guideline", and no later id is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView titleText = ViewBindings.findChildViewById(
                                rootView, R.id.detail_title_text);

        if (titleText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.detail_title_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView subtitleText = ViewBindings.findChildViewById(
                                rootView, R.id.detail_subtitle_text);

        if (subtitleText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.detail_subtitle_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(
                                rootView, R.id.detail_content_layout);

        // The message names detail_content_layout, the id passed to the lookup, not the field name
        // contentLayout.
        if (contentLayout == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.detail_content_layout);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final ImageView coverImage = ViewBindings.findChildViewById(
                                rootView, R.id.detail_cover_image);

        if (coverImage == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.detail_cover_image);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView dateText = ViewBindings.findChildViewById(
                                rootView, R.id.date_text);

        // Worked order: if both date_text and section_two are absent, this check fires first,
        // since dateText is the sixth lookup, and section_two is never searched.
        if (dateText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.date_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // Included sections are fetched as a plain View because only their id is known here; the
        // nested binding decides what that view must contain.
        @NonNull

        final View sectionOne = ViewBindings.findChildViewById(
                                rootView, R.id.section_one);

        // An absent section id is reported here with this class's message, before the nested bind
        // is reached.
        if (sectionOne == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_one);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // Nothing here catches exceptions, so anything TwoLabelRowBinding.bind throws for this
        // view propagates out of this method, no DetailScrollBinding is returned and the later ids
        // are not checked.
        final TwoLabelRowBinding sectionOneBinding = TwoLabelRowBinding.bind(sectionOne);


        @NonNull

        final RecyclerView firstList = ViewBindings.findChildViewById(
                                rootView, R.id.first_list);

        if (firstList == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.first_list);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final TextView countText = ViewBindings.findChildViewById(
                                rootView, R.id.count_text);

        // count_text is searched between the two lists, so if it is absent the error is raised
        // before second_list is looked up.
        if (countText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.count_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final RecyclerView secondList = ViewBindings.findChildViewById(
                                rootView, R.id.second_list);

        if (secondList == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.second_list);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final View sectionTwo = ViewBindings.findChildViewById(
                                rootView, R.id.section_two);

        if (sectionTwo == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_two);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // sectionTwo through sectionSix repeat the same find, check and nested-bind steps, one
        // after another.
        final TwoLabelRowBinding sectionTwoBinding = TwoLabelRowBinding.bind(sectionTwo);


        @NonNull

        final View sectionThree = ViewBindings.findChildViewById(
                                rootView, R.id.section_three);

        if (sectionThree == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_three);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final TwoLabelRowBinding sectionThreeBinding = TwoLabelRowBinding.bind(sectionThree);


        @NonNull

        final View sectionFour = ViewBindings.findChildViewById(
                                rootView, R.id.section_four);

        if (sectionFour == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_four);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final TwoLabelRowBinding sectionFourBinding = TwoLabelRowBinding.bind(sectionFour);


        @NonNull

        final View sectionFive = ViewBindings.findChildViewById(
                                rootView, R.id.section_five);

        if (sectionFive == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_five);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final TwoLabelRowBinding sectionFiveBinding = TwoLabelRowBinding.bind(sectionFive);


        @NonNull

        final View sectionSix = ViewBindings.findChildViewById(
                                rootView, R.id.section_six);

        // sectionSix is the last section before the button block, so a failure here leaves all
        // nine buttons unchecked.
        if (sectionSix == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_six);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final TwoLabelRowBinding sectionSixBinding = TwoLabelRowBinding.bind(sectionSix);


        // Button includes use the same steps with ButtonIncludeBinding: find the view by id as a
        // generic View, throw if it is absent, then bind inside it.
        @NonNull

        final View buttonOne = ViewBindings.findChildViewById(
                                rootView, R.id.button_one);

        if (buttonOne == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_one);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // If ButtonIncludeBinding.bind throws for this view, the remaining eight buttons and all
        // later sections are never looked up.
        final ButtonIncludeBinding buttonOneBinding = ButtonIncludeBinding.bind(buttonOne);


        @NonNull

        final View buttonTwo = ViewBindings.findChildViewById(
                                rootView, R.id.button_two);

        if (buttonTwo == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_two);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final ButtonIncludeBinding buttonTwoBinding = ButtonIncludeBinding.bind(buttonTwo);


        @NonNull

        final View buttonThree = ViewBindings.findChildViewById(
                                rootView, R.id.button_three);

        if (buttonThree == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_three);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final ButtonIncludeBinding buttonThreeBinding = ButtonIncludeBinding.bind(buttonThree);


        @NonNull

        final View buttonFour = ViewBindings.findChildViewById(
                                rootView, R.id.button_four);

        if (buttonFour == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_four);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final ButtonIncludeBinding buttonFourBinding = ButtonIncludeBinding.bind(buttonFour);


        @NonNull

        final View buttonFive = ViewBindings.findChildViewById(
                                rootView, R.id.button_five);

        if (buttonFive == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_five);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final ButtonIncludeBinding buttonFiveBinding = ButtonIncludeBinding.bind(buttonFive);


        @NonNull

        final View buttonSix = ViewBindings.findChildViewById(
                                rootView, R.id.button_six);

        if (buttonSix == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_six);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final ButtonIncludeBinding buttonSixBinding = ButtonIncludeBinding.bind(buttonSix);


        @NonNull

        final View buttonSeven = ViewBindings.findChildViewById(
                                rootView, R.id.button_seven);

        if (buttonSeven == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_seven);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final ButtonIncludeBinding buttonSevenBinding = ButtonIncludeBinding.bind(buttonSeven);


        @NonNull

        final View buttonEight = ViewBindings.findChildViewById(
                                rootView, R.id.button_eight);

        if (buttonEight == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_eight);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final ButtonIncludeBinding buttonEightBinding = ButtonIncludeBinding.bind(buttonEight);


        @NonNull

        final View buttonNine = ViewBindings.findChildViewById(
                                rootView, R.id.button_nine);

        if (buttonNine == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.button_nine);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // After the ninth button, lookups return to sections seven to nine, then the footer and
        // bottom guideline, and end with the tenth section.
        final ButtonIncludeBinding buttonNineBinding = ButtonIncludeBinding.bind(buttonNine);


        @NonNull

        final View sectionSeven = ViewBindings.findChildViewById(
                                rootView, R.id.section_seven);

        if (sectionSeven == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_seven);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final TwoLabelRowBinding sectionSevenBinding = TwoLabelRowBinding.bind(sectionSeven);


        @NonNull

        final View sectionEight = ViewBindings.findChildViewById(
                                rootView, R.id.section_eight);

        if (sectionEight == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_eight);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final TwoLabelRowBinding sectionEightBinding = TwoLabelRowBinding.bind(sectionEight);


        @NonNull

        final View sectionNine = ViewBindings.findChildViewById(
                                rootView, R.id.section_nine);

        if (sectionNine == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_nine);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        final TwoLabelRowBinding sectionNineBinding = TwoLabelRowBinding.bind(sectionNine);


        @NonNull

        final TextView footerText = ViewBindings.findChildViewById(
                                rootView, R.id.footer_text);

        // The footer is a plain TextView looked up directly, with no nested binding.
        if (footerText == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.footer_text);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // bottomGuideline is required just like topGuideline; a layout without it cannot be bound
        // by this class.
        @NonNull

        final Guideline bottomGuideline = ViewBindings.findChildViewById(
                                rootView, R.id.bottom_guideline);

        if (bottomGuideline == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.bottom_guideline);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        @NonNull

        final View sectionTen = ViewBindings.findChildViewById(
                                rootView, R.id.section_ten);

        if (sectionTen == null) {

        @SuppressWarnings("null")

        @NonNull
        final String missingId = rootView.getResources().getResourceName(R.id.section_ten);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        }

        // This is the last nested bind, so reaching the constructor call below means all thirty
        // lookups succeeded.
        final TwoLabelRowBinding sectionTenBinding = TwoLabelRowBinding.bind(sectionTen);


        // The root is cast only after all children were found, so a root that is not a
        // NestedScrollView throws ClassCastException here. The locals ending in Binding fill the
        // nested fields, and the raw views they were built from are not kept.
        return new DetailScrollBinding(
                (NestedScrollView) rootView,
                topGuideline,
                titleText,
                subtitleText,
                contentLayout,
                coverImage,
                dateText,
                sectionOneBinding,
                firstList,
                countText,
                secondList,
                sectionTwoBinding,
                sectionThreeBinding,
                sectionFourBinding,
                sectionFiveBinding,
                sectionSixBinding,
                buttonOneBinding,
                buttonTwoBinding,
                buttonThreeBinding,
                buttonFourBinding,
                buttonFiveBinding,
                buttonSixBinding,
                buttonSevenBinding,
                buttonEightBinding,
                buttonNineBinding,
                sectionSevenBinding,
                sectionEightBinding,
                sectionNineBinding,
                footerText,
                bottomGuideline,
                sectionTenBinding);
    }

    /**
     * Inflate and bind the views in the provided layout inflater.
     *
     * @param inflater The layout inflater to use to inflate the views.
     * @param parent An optional parent view.
     * @param attachToParent Whether to attach the inflated view to the parent.
     *
     * @return A new binding for {@code layout/page_detail_scroll.xml}.
     *
     * @throws NullPointerException If any required views are missing.
     */
    @NonNull
    public static DetailScrollBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false lets the inflater use parent only for layout parameters, while attaching
        // is done by the explicit addView below.
        @NonNull
        final View rootView = inflater.inflate(R.layout.page_detail_scroll, parent, false);

        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(rootView);
        }

        // Calling bind here gives inflate the same exceptions as bind; a root already added to
        // parent stays attached if bind throws.
        return bind(rootView);
    }

}
