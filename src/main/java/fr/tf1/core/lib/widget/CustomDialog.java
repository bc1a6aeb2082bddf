/*
 * Builds a styled dialog through a fluent Builder: its setters store the title, button texts and
 * listeners, the cancel settings and a content view, and create(color) inflates the dialog layout
 * and applies them all at once. create tints the layout's background shape with the given color,
 * or with the application color resource when color is -1. It also hides any button whose text was
 * never set and places the content view in the layout's content area. Setters may be called in any
 * order before create; for the content view the last call wins, since setMessage and
 * setContentView both write contentView.
 */
package fr.tf1.core.lib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import fr.tf1.core.lib.R;

/**
 * Dialog subclass with no added behavior; Builder.create makes its instances with the Dialog
 * style.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnCancelListener cancelListener;
        /**
         * Dialogs built here are not cancelable unless setCancelable(true) is called before
         * create.
         */
        private boolean isCancelable = false;
        /**
         * Holds either the TextViewArial made by setMessage or a caller's view from
         * setContentView; only the value from the last of these calls is kept.
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         * 
         * @param message
         */
        public Builder setMessage(String message) {
            // Wraps the string in a black-text TextViewArial and stores it as the content view;
            // the message field is left untouched.
            TextViewArial tv = new TextViewArial(context);
            tv.setTextColor(0xFF000000);
            tv.setText(message);
            contentView = tv;
            return this;
        }

        /**
         * Set the Dialog message from resource
         * 
         * @param message
         */
        public Builder setMessage(int message) {
            TextViewArial tv = new TextViewArial(context);
            tv.setText(context.getString(message));
            tv.setTextColor(0xFF000000);
            contentView = tv;
            return this;
        }

        /**
         * Set the Dialog title from resource
         * 
         * @param title
         */
        public Builder setTitle(int title) {
            // The resource text is resolved now, not in create.
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         * 
         * @param title
         */

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the contentView is not included in the Dialog.
         * 
         * @param v
         */

        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         * 
         * @param positiveButtonText
         * @param listener
         */

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         * 
         * @param negativeButtonText
         * @param listener
         */

        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Returns void, so this setter and setCancelable cannot be chained with the other setters.
         */
        public void setCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
        }

        public void setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog create(int color) {
            // Each create call inflates a fresh layout and builds a new dialog, so one Builder can
            // produce several dialogs, but the same content view is moved into the latest one.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View dialog_view = inflater.inflate(R.layout.dialog, null);
            // The cast expects the dialog layout's background to be a GradientDrawable; setColor
            // then recolors that shape.
            GradientDrawable bgShape = (GradientDrawable) dialog_view.getBackground();

            // -1 selects the application color resource; any other value is used as the color
            // directly.
            if (color != -1){
                bgShape.setColor(color);
            } else {
                bgShape.setColor(context.getResources().getColor(R.color.color_application));
            }

            // The layout is attached at full width and wrapped height.
            dialog.addContentView(dialog_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // set the dialog title.
            ((TextViewArial) dialog_view.findViewById(R.id.title)).setText(title);
            ((TextViewArial) dialog_view.findViewById(R.id.title)).setTextColor(0xFFFFFFFF);

            // Set the positive button listener.
            if (positiveButtonText != null) {
                ((Button) dialog_view.findViewById(R.id.positiveButton)).setText(positiveButtonText);
                // Without a listener the button keeps its text, but clicking it runs no callback
                // from this builder. The wrapper only forwards the click with the dialog and
                // BUTTON_POSITIVE; it does not dismiss the dialog itself.
                if (positiveButtonClickListener != null) {
                    ((Button) dialog_view.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // GONE also frees the button's space in the layout.
                dialog_view.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            // Set the negative button listener.
            if (negativeButtonText != null) {
                ((Button) dialog_view.findViewById(R.id.negativeButton)).setText(negativeButtonText);
                // Same rule as the positive button: the text alone shows the button, and a
                // listener is wired only when one was given, forwarded with BUTTON_NEGATIVE.
                if (negativeButtonClickListener != null) {
                    ((Button) dialog_view.findViewById(R.id.negativeButton)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                dialog_view.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }

            // Set the cancel listener.
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }

            // Set whether the dialog is cancelable or not (default false)
            dialog.setCancelable(isCancelable);

            // set the content message. If a message is set, the content view is not included.
            if (message != null) {
            	((TextViewArial) dialog_view.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                // if message not specified build popup with content view
                ((LinearLayout) dialog_view.findViewById(R.id.content)).removeAllViews();
                // A view can have only one parent, so it is detached from any previous one, such
                // as a dialog built earlier, before being added; the content area is emptied just
                // before.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                ((LinearLayout) dialog_view.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The dialog is returned without being shown, so the caller must call show().
            dialog.setContentView(dialog_view);
            return dialog;
        }
    }
}
