package com.ym.aar.generateaar;

public final class R {
    private R() { }
    public static final class drawable {
        public static final int app_icon=0x7f06005b;
        private drawable() { }
   }

    public static final class style {
        public static final int UnityThemeSelector=0x7f0c0119;
        public static final int BaseUnityTheme=0x7f0c00a0;
        public static final int UnityThemeSelector_Translucent=0x7f0c011a;
        private style() { }
    }

    public static final class string {


    	public static final int app_name=0x7f0b003d;
   		public static final int game_view_content_description=0x7f0b0071;
       	private string() { }
    }





}
