package com.example.myacttest;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int aida=0x7f020000;
        public static final int att1=0x7f020001;
        public static final int att2=0x7f020002;
        public static final int att3=0x7f020003;
        public static final int baodan=0x7f020004;
        public static final int baodan1=0x7f020005;
        public static final int baofa1=0x7f020006;
        public static final int baofa2=0x7f020007;
        public static final int baofengxue=0x7f020008;
        public static final int bing1=0x7f020009;
        public static final int bing2=0x7f02000a;
        public static final int bingshuang=0x7f02000b;
        public static final int boss1=0x7f02000c;
        public static final int boss2=0x7f02000d;
        public static final int boss3=0x7f02000e;
        public static final int boss4=0x7f02000f;
        public static final int cg1=0x7f020010;
        public static final int chenggong=0x7f020011;
        public static final int diliebodong=0x7f020012;
        public static final int egame_blue_button_normal=0x7f020013;
        public static final int egame_blue_button_press=0x7f020014;
        public static final int egame_close_button_normal=0x7f020015;
        public static final int egame_close_button_press=0x7f020016;
        public static final int egame_fee_btn_close_selector=0x7f020017;
        public static final int egame_fee_btn_selector=0x7f020018;
        public static final int egame_icon_arrow=0x7f020019;
        public static final int egame_logo_icon=0x7f02001a;
        public static final int feng=0x7f02001b;
        public static final int gongji=0x7f02001c;
        public static final int gound1=0x7f02001d;
        public static final int gound2=0x7f02001e;
        public static final int gound3=0x7f02001f;
        public static final int gound4=0x7f020020;
        public static final int heianpenfa=0x7f020021;
        public static final int heianxieguang=0x7f020022;
        public static final int huoqiu=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int jianshi=0x7f020025;
        public static final int jianwu1=0x7f020026;
        public static final int jianwu2=0x7f020027;
        public static final int jianwu3=0x7f020028;
        public static final int jianwu4=0x7f020029;
        public static final int jiesuan=0x7f02002a;
        public static final int jineng1=0x7f02002b;
        public static final int jineng2=0x7f02002c;
        public static final int jufengleidian=0x7f02002d;
        public static final int liebo1=0x7f02002e;
        public static final int liebo2=0x7f02002f;
        public static final int liexi=0x7f020030;
        public static final int menumusic=0x7f020031;
        public static final int mofazhiguang=0x7f020032;
        public static final int mon1beatt=0x7f020033;
        public static final int mon1die=0x7f020034;
        public static final int mon2beatt=0x7f020035;
        public static final int mon2die=0x7f020036;
        public static final int mon3beatt=0x7f020037;
        public static final int mon3die=0x7f020038;
        public static final int mon4beatt=0x7f020039;
        public static final int mon4die=0x7f02003a;
        public static final int mon5beatt=0x7f02003b;
        public static final int mon5die=0x7f02003c;
        public static final int mon6beatt=0x7f02003d;
        public static final int mon6die=0x7f02003e;
        public static final int mon7beatt=0x7f02003f;
        public static final int mon7die=0x7f020040;
        public static final int pojun1=0x7f020041;
        public static final int pojun2=0x7f020042;
        public static final int pojun3=0x7f020043;
        public static final int pop_up_box_bg=0x7f020044;
        public static final int qianghua=0x7f020045;
        public static final int shehun1=0x7f020046;
        public static final int shehun2=0x7f020047;
        public static final int shengji=0x7f020048;
        public static final int shibai=0x7f020049;
        public static final int shizizhan1=0x7f02004a;
        public static final int shizizhan2=0x7f02004b;
        public static final int uibutton=0x7f02004c;
        public static final int uibutton2=0x7f02004d;
        public static final int xiaogui=0x7f02004e;
        public static final int xuanfeng=0x7f02004f;
        public static final int xuetuci=0x7f020050;
    }
    public static final class id {
        public static final int action_settings=0x7f080016;
        public static final int close=0x7f08000d;
        public static final int footer=0x7f08000c;
        public static final int line=0x7f08000b;
        public static final int one_btn=0x7f08000e;
        public static final int one_btn1=0x7f080006;
        public static final int one_btn2=0x7f080007;
        public static final int one_layout=0x7f080001;
        public static final int one_text1=0x7f080002;
        public static final int one_text2=0x7f080003;
        public static final int one_text3=0x7f080004;
        public static final int one_text4=0x7f080005;
        public static final int three_btn=0x7f080015;
        public static final int three_layout=0x7f080013;
        public static final int three_text=0x7f080014;
        public static final int title=0x7f080000;
        public static final int two_btn=0x7f08000a;
        public static final int two_btn1=0x7f080011;
        public static final int two_btn2=0x7f080012;
        public static final int two_layout=0x7f080008;
        public static final int two_text=0x7f080009;
        public static final int two_text1=0x7f08000f;
        public static final int two_text2=0x7f080010;
    }
    public static final class layout {
        public static final int activity_mid=0x7f030000;
        public static final int egame_fee_one_confirm_layout=0x7f030001;
        public static final int egame_fee_two_confirm_layout=0x7f030002;
    }
    public static final class menu {
        public static final int mid=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
