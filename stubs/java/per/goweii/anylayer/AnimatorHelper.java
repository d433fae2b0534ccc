// Stand-in for the AnyLayer library (not served by any registry): slide animators for a layer's content.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorHelper {

    public static Animator createTopInAnim(View target) {
        return slide(target, -1, 0);
    }

    public static Animator createTopOutAnim(View target) {
        return slide(target, 0, -1);
    }

    public static Animator createBottomInAnim(View target) {
        return slide(target, 1, 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0, 1);
    }

    /** Moves the target between from and to, in heights of the target (read on each frame). */
    private static Animator slide(View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(a -> target.setTranslationY(target.getHeight() * (float) a.getAnimatedValue()));
        return animator;
    }
}
