// Stand-in for the AnyLayer library (not served by any registry): a dialog layer. show() puts the
// content layout over a full-window backdrop at the given gravity, plays the in-animator, then
// calls onShow (the views exist by then); onDismiss follows when the dialog closes. dismiss()
// closes at once: the out-animator is not played.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Stores settings through chained setters that only show() reads, so they must be set before it;
 * content stays null until show() runs, so getView() fails before then, and each show() builds a
 * new Dialog, leaving dismiss() to close only the latest one.
 */
public class Layer {

    private final Context context;
    private int layoutId;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private AnimatorCreator animatorCreator;
    private OnVisibleChangeListener listener;
    private Dialog dialog;
    private View content;

    Layer(Context context) {
        this.context = context;
    }

    public Layer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public Layer backgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Layer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Layer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public Layer contentAnimator(AnimatorCreator creator) {
        this.animatorCreator = creator;
        return this;
    }

    public Layer onVisibleChangeListener(OnVisibleChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public Layer show() {
        FrameLayout root = new FrameLayout(context);
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        content.setClickable(true);
        root.addView(content);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, backgroundColorRes)));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDismiss(this);
            }
        });
        dialog.show();
        if (animatorCreator != null) {
            Animator in = animatorCreator.createInAnimator(content);
            if (in != null) {
                in.start();
            }
        }
        if (listener != null) {
            listener.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public <V extends View> V getView(int id) {
        return content.findViewById(id);
    }

    public interface AnimatorCreator {

        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnVisibleChangeListener {

        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }
}
