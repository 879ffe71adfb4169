package com.privovo.cqw;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int logout_dialog_progressbar = 2130771968;

        private anim() {
        }
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130837504;
        public static final int fastScrollHorizontalThumbDrawable = 2130837505;
        public static final int fastScrollHorizontalTrackDrawable = 2130837506;
        public static final int fastScrollVerticalThumbDrawable = 2130837507;
        public static final int fastScrollVerticalTrackDrawable = 2130837508;
        public static final int layoutManager = 2130837509;
        public static final int reverseLayout = 2130837510;
        public static final int spanCount = 2130837511;
        public static final int stackFromEnd = 2130837512;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2130903040;
        public static final int fastscroll_margin = 2130903041;
        public static final int fastscroll_minimum_range = 2130903042;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2130903043;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2130903044;
        public static final int item_touch_helper_swipe_escape_velocity = 2130903045;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int check = 2130968576;
        public static final int icon = 2130968577;
        public static final int qk_game_load01 = 2130968578;
        public static final int qk_game_load02 = 2130968579;
        public static final int qk_game_load03 = 2130968580;
        public static final int qk_game_load04 = 2130968581;
        public static final int qk_game_load05 = 2130968582;
        public static final int qk_game_load06 = 2130968583;
        public static final int qk_game_load07 = 2130968584;
        public static final int qk_game_load08 = 2130968585;
        public static final int qk_game_loadbg = 2130968586;
        public static final int qk_game_loading = 2130968587;

        private drawable() {
        }
    }

    public static final class id {
        public static final int home_loading_layout = 2131034112;
        public static final int item_touch_helper_previous_elevation = 2131034113;
        public static final int progress_dialog_img = 2131034114;
        public static final int progress_dialog_txt = 2131034115;
        public static final int qk_img_loading = 2131034116;

        private id() {
        }
    }

    public static final class layout {
        public static final int logout_progress_dialog = 2131099648;
        public static final int qk_game_view_loading = 2131099649;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int buglyId = 2131165185;
        public static final int channelId = 2131165186;
        public static final int gameId = 2131165187;
        public static final int packageId = 2131165188;
        public static final int productCode = 2131165189;
        public static final int productKey = 2131165190;
        public static final int progressbar_dialog_txt = 2131165191;
        public static final int storeIdentifier = 2131165192;
        public static final int storePlatform = 2131165193;
        public static final int terraceId = 2131165194;

        private string() {
        }
    }

    public static final class style {
        public static final int progress_dialog = 2131230721;
        public static final int qk_game_style_loading = 2131230722;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130837504, 2130837505, 2130837506, 2130837507, 2130837508, 2130837509, 2130837510, 2130837511, 2130837512};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int filepaths = 2131361793;
        public static final int network_security_config = 2131361794;

        private xml() {
        }
    }
}
