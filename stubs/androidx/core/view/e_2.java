// Stand-in for androidx.core's shrunk WindowInsetsControllerCompat and its per-SDK
// implementations (e_3 the common type, a_2 below SDK 23, b_2 23-25, c_2 26-29, d_2 30 and up),
// which the served library keeps private: each hands on to the served WindowInsetsControllerCompat.
// e() lets swiped-in system bars show transiently, a(types) hides the given bars.
package androidx.core.view;

import android.view.Window;
import android.view.WindowInsetsController;

public final class e_2 {
    private e_2() {
    }

    public abstract static class e_3 {
        abstract WindowInsetsControllerCompat controller();

        public void e() {
            controller().setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        public void a(int types) {
            controller().hide(types);
        }
    }

    /** Wraps the window and the view the keyboard controller was made for. */
    public static class a_2 extends e_3 {
        private final WindowInsetsControllerCompat compat;

        public a_2(Window window, SoftwareKeyboardControllerCompat keyboard) {
            this.compat = new WindowInsetsControllerCompat(window, window.getDecorView());
        }

        @Override
        WindowInsetsControllerCompat controller() {
            return compat;
        }
    }

    public static class b_2 extends a_2 {
        public b_2(Window window, SoftwareKeyboardControllerCompat keyboard) {
            super(window, keyboard);
        }
    }

    public static class c_2 extends b_2 {
        public c_2(Window window, SoftwareKeyboardControllerCompat keyboard) {
            super(window, keyboard);
        }
    }

    /** The platform controller; c is the window it belongs to. */
    public static class d_2 extends e_3 {
        private final WindowInsetsControllerCompat compat;
        public Window c;

        public d_2(WindowInsetsController insetsController, SoftwareKeyboardControllerCompat keyboard) {
            this.compat = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(insetsController);
        }

        @Override
        WindowInsetsControllerCompat controller() {
            return compat;
        }
    }
}
