package com.mirerex.betting.systems.s.lite;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int marginTopList=0x7f040001;
        public static final int marginTopListProg=0x7f040002;
        public static final int marginTopListSystems=0x7f040003;
        public static final int marginTopSize=0x7f040000;
        public static final int txtWidth=0x7f040004;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int backglas=0x7f020001;
        public static final int backglaspresd=0x7f020002;
        public static final int backplaysis=0x7f020003;
        public static final int backplaysispresd=0x7f020004;
        public static final int backpredlog=0x7f020005;
        public static final int backpredlogpresd=0x7f020006;
        public static final int backproveri=0x7f020007;
        public static final int backproveripresd=0x7f020008;
        public static final int btn=0x7f020009;
        public static final int btnback=0x7f02000a;
        public static final int btnglasajback=0x7f02000b;
        public static final int btnigrajback=0x7f02000c;
        public static final int btnplayedback=0x7f02000d;
        public static final int btnpredlogback=0x7f02000e;
        public static final int clickbtn=0x7f02000f;
        public static final int gradient_bg=0x7f020010;
        public static final int gradient_bg_hover=0x7f020011;
        public static final int ic_action_search=0x7f020012;
        public static final int ic_launcher=0x7f020013;
        public static final int image_bg=0x7f020014;
        public static final int list_selector=0x7f020015;
        public static final int popback=0x7f020016;
        public static final int pozadina1=0x7f020017;
        public static final int pozadina2=0x7f020018;
        public static final int selector=0x7f020019;
        public static final int selectorback=0x7f02001a;
        public static final int selectorclick=0x7f02001b;
    }
    public static final class id {
        public static final int btnSelectSystem=0x7f080003;
        public static final int editText1=0x7f080004;
        public static final int finalCalcKoef=0x7f080014;
        public static final int finalKoefs=0x7f080013;
        public static final int finalResult=0x7f080011;
        public static final int finalTips=0x7f080012;
        public static final int listResults=0x7f08000b;
        public static final int listSystems=0x7f080002;
        public static final int menu_settings=0x7f08002d;
        public static final int mmadview=0x7f080005;
        public static final int popbtn=0x7f080009;
        public static final int popspin=0x7f080008;
        public static final int poptw=0x7f080007;
        public static final int popup=0x7f080006;
        public static final int resultsBrTicket=0x7f080010;
        public static final int startBtnIgrani=0x7f08001a;
        public static final int startBtnPredl=0x7f08001b;
        public static final int startBtnStart=0x7f080019;
        public static final int startBtnVote=0x7f08001c;
        public static final int systemBrTicket=0x7f08000e;
        public static final int systemComb=0x7f08000f;
        public static final int systemDesc=0x7f08000d;
        public static final int systemType=0x7f08000c;
        public static final int textView1=0x7f080000;
        public static final int textView2=0x7f080001;
        public static final int zacuvaj=0x7f08000a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int help=0x7f030001;
        public static final int inputlist=0x7f030002;
        public static final int inputrow=0x7f030003;
        public static final int main=0x7f030004;
        public static final int popup=0x7f030005;
        public static final int results=0x7f030006;
        public static final int row=0x7f030007;
        public static final int rowresults=0x7f030008;
        public static final int start=0x7f030009;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int help=0x7f050005;
        public static final int menu_settings=0x7f050002;
        public static final int tekst=0x7f050004;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
