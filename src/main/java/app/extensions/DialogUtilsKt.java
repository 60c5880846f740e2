/*
 * Extension helpers for Activities and MaterialAlertDialogBuilder: showing a configured dialog,
 * reading the screen size, hiding the soft keyboard and attaching button handlers. Each button
 * setter wraps a Function1 that receives the DialogInterface in an OnClickListener, and routes
 * clicks through a small private handler that drops the button index. The $default variants fill
 * in omitted arguments from mask bits, where bit 1 is the first optional argument and bit 2 the
 * second, before delegating. Default button handlers only dismiss the dialog.
 */
package app.extensions;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public abstract class DialogUtilsKt {
    /**
     * Cancelable is set before the caller's lambda runs, so the lambda can still override it.
     * create and show run only after the lambda has added the title, message and buttons.
     */
    public static final void showDialog(Activity activity, int themeResId, boolean cancelable, Function1 dialogBuilder) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(dialogBuilder, "dialogBuilder");
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(activity, themeResId);
        alertDialogBuilder.setCancelable(cancelable);
        dialogBuilder.invoke(alertDialogBuilder);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Mask bit 1 means the theme was omitted and 0 is passed to the builder. Bit 2 means
     * cancelable was omitted and becomes true. marker is ignored.
     */
    public static /* synthetic */ void showDialog$default(Activity activity, int themeResId, boolean cancelable, Function1 function1, int mask, Object marker) {
        if ((mask & 1) != 0) {
            themeResId = 0;
        }
        if ((mask & 2) != 0) {
            cancelable = true;
        }
        showDialog(activity, themeResId, cancelable, function1);
    }

    /**
     * Fills a fresh DisplayMetrics from the window's default display on each call. The two size
     * getters below each read one field from it.
     */
    private static final DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static final int getScreenHeight(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return getDisplayMetrics(activity).heightPixels;
    }

    public static final int getScreenWidth(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return getDisplayMetrics(activity).widthPixels;
    }

    public static final void hideKeyboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // getSystemService can return null. In that case the method does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(activity, InputMethodManager.class);
        if (inputMethodManager != null) {
            // The content view's token stands for the whole Activity window, so the focused view
            // does not need to be known. Flag 0 sets no extra hide conditions.
            inputMethodManager.hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    /**
     * Spanned overload, so the label can carry styled text. The handler receives the dialog, not
     * the button index.
     */
    public static final void setNegativeButton(MaterialAlertDialogBuilder alertDialogBuilder, Spanned text, final Function1 handleClick) {
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(handleClick, "handleClick");
        alertDialogBuilder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                DialogUtilsKt.handleSpannedClick(handleClick, dialogInterface, which);
            }
        });
    }

    public static final void setNegativeButton(MaterialAlertDialogBuilder alertDialogBuilder, String text, final Function1 handleClick) {
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(handleClick, "handleClick");
        alertDialogBuilder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                DialogUtilsKt.handleStringClick(handleClick, dialogInterface, which);
            }
        });
    }

    /**
     * Bit 1 of mask gives the label "No" through fromHtml, and bit 2 gives a handler that only
     * dismisses the dialog.
     */
    public static /* synthetic */ void setNegativeButton$default(MaterialAlertDialogBuilder alertDialogBuilder, Spanned spanned, Function1 function1, int mask, Object marker) {
        if ((mask & 1) != 0) {
            spanned = StringExtensionsKt.fromHtml("No");
        }
        if ((mask & 2) != 0) {
            function1 = new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object dialog) {
                    Unit negativeButton$lambda$0;
                    negativeButton$lambda$0 = DialogUtilsKt.setNegativeButton$lambda$0((DialogInterface) dialog);
                    return negativeButton$lambda$0;
                }
            };
        }
        setNegativeButton(alertDialogBuilder, spanned, function1);
    }

    /**
     * String counterpart of the Spanned default above. Bit 1 gives the plain label "No", and bit 2
     * gives a handler that only dismisses the dialog.
     */
    public static /* synthetic */ void setNegativeButton$default(MaterialAlertDialogBuilder alertDialogBuilder, String str, Function1 function1, int mask, Object marker) {
        if ((mask & 1) != 0) {
            str = "No";
        }
        if ((mask & 2) != 0) {
            function1 = new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object dialog) {
                    Unit negativeButton$lambda$1;
                    negativeButton$lambda$1 = DialogUtilsKt.setNegativeButton$lambda$1((DialogInterface) dialog);
                    return negativeButton$lambda$1;
                }
            };
        }
        setNegativeButton(alertDialogBuilder, str, function1);
    }

    /**
     * Default negative handler. It dismisses the dialog and returns Unit so that it fits
     * Function1.
     */
    public static final Unit setNegativeButton$lambda$0(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public static final Unit setNegativeButton$lambda$1(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Shared by the String negative button and by setPositiveButton. The which index is ignored.
     * checkNotNull throws NullPointerException if the dialog is null, so the handler never
     * receives null.
     */
    private static final void handleStringClick(Function1 handleClick, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
        Intrinsics.checkNotNull(dialog);
        handleClick.invoke(dialog);
    }

    private static final void handleSpannedClick(Function1 handleClick, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
        Intrinsics.checkNotNull(dialog);
        handleClick.invoke(dialog);
    }

    /**
     * Clicks go through handleNeutralClick, which passes only the dialog on to handleClick.
     */
    public static final void setNeutralButton(MaterialAlertDialogBuilder alertDialogBuilder, String text, final Function1 handleClick) {
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(handleClick, "handleClick");
        alertDialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                DialogUtilsKt.handleNeutralClick(handleClick, dialogInterface, which);
            }
        });
    }

    private static final void handleNeutralClick(Function1 handleClick, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
        Intrinsics.checkNotNull(dialog);
        handleClick.invoke(dialog);
    }

    /**
     * Despite its name this sets the neutral button, as setNeutralButton above sets the positive
     * one; callers pair the two. The click handler receives the dialog.
     */
    public static final void setPositiveButton(MaterialAlertDialogBuilder alertDialogBuilder, String text, final Function1 handleClick) {
        Intrinsics.checkNotNullParameter(alertDialogBuilder, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(handleClick, "handleClick");
        alertDialogBuilder.setNeutralButton(text, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                DialogUtilsKt.handleStringClick(handleClick, dialogInterface, which);
            }
        });
    }

    /**
     * Bit 2 of mask gives a handler that only dismisses the dialog. The label has no default.
     */
    public static /* synthetic */ void setPositiveButton$default(MaterialAlertDialogBuilder alertDialogBuilder, String str, Function1 function1, int mask, Object marker) {
        // The default handler is the same lambda the String negative button uses as its default.
        if ((mask & 2) != 0) {
            function1 = new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object dialog) {
                    return DialogUtilsKt.setNegativeButton$lambda$1((DialogInterface) dialog);
                }
            };
        }
        setPositiveButton(alertDialogBuilder, str, function1);
    }
}
