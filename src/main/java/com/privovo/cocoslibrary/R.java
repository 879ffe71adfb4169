package com.privovo.cocoslibrary;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int logout_dialog_progressbar = 2130771968;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int check = 2130968576;

        private drawable() {
        }
    }

    public static final class id {
        public static final int home_loading_layout = 2131034112;
        public static final int progress_dialog_img = 2131034114;
        public static final int progress_dialog_txt = 2131034115;

        private id() {
        }
    }

    public static final class layout {
        public static final int logout_progress_dialog = 2131099648;

        private layout() {
        }
    }

    public static final class style {
        public static final int RationaleDialogTheme = 2131230720;
        public static final int progress_dialog = 2131230721;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths_screencapture = 2131361792;
        public static final int network_security_config = 2131361794;

        private xml() {
        }
    }
}
