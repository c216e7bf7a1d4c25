package com.braratro.fistfight.uc;

public final class R {
	public static final class attr {}
    public static final class drawable {
    	public static final int sdk_init_loading=2130837561;
        public static final int ltsdk_demo_logo=2130837505;
        public static final int bg_loading_view=2130837506;
    }
    public static final class id{
    	public static final int pay_btn=0x7f060003;
    	public static final int is_music_on = 0x7f060005;
    	
    	public static final int ll_content = 0x7f080051;
    	public static final int iv_icon = 0x7f080052;
    	public static final int tv_text = 0x7f080053;
    	public static final int more_btn = 0x7f060004;
    	
        public static final int exit = 0x7f060006;
        public final static int network=0x7f060007;
        public final static int swswsw=0x7f060008;
        public final static int swswswss=0x7f060009;
        public final static int swswswsssda=0x7f06000a;
        public final static int button27=0x7f06000b;
        public final static int button28=0x7f06000c;
        public final static int button29=0x7f06000d;
        public final static int button30=0x7f06000e;
        public final static int button31=0x7f06000f;
        public final static int button32=0x7f060010;
        public final static int button33=0x7f060011;
        public final static int button34=0x7f060012;
        public final static int button35=0x7f060013;
        public final static int button36=0x7f060014;
        public final static int button37=0x7f060015;
        public final static int button38=0x7f060016;
        public final static int button39=0x7f060017;
        public final static int button40=0x7f060018;
        public final static int button41=0x7f060019;
    }
    
    public static final class layout{
		public static final int payment_qqgame=0x7f030003;
		public static final int loading_view=0x7f03000b;

    	public static final int ltsdk_activity_main=0x7f030001;

    	public final static int ltsdk_activity_main_test=0x7f030002;
    }
    
    public static final class string {
    	public static final int app_name=0x7f090000;
    }

	public static final class xml {
		public static final int sdk_file_paths=0x7f050003;
	}
}
