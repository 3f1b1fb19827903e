package com.quarevex.darulahira;

public final class R {
    public static final class color {
        public static final int colorAccent=0x7f010000;
        public static final int colorControlHighlight=0x7f010001;
        public static final int colorControlNormal=0x7f010002;
        public static final int colorPrimary=0x7f010003;
        public static final int colorPrimaryDark=0x7f010004;
    }
    public static final class drawable {
        public static final int app_004=0x7f020000;
        public static final int app_icon=0x7f020001;
        public static final int asmahudajuz30=0x7f020002;
        public static final int default_image=0x7f020003;
        public static final int durusulmuhima=0x7f020004;
        public static final int quarevex_advert=0x7f020005;
        public static final int newaqidelislamabuabdellah=0x7f020006;
        public static final int newaqidqewaidshurutsolat=0x7f020007;
        public static final int newqidqewaidshurt=0x7f020008;
        public static final int qewaidsadat=0x7f020009;
        public static final int share_200_200=0x7f02000a;
        public static final int shurutsadat=0x7f02000b;
        public static final int shurutulailahaillellah=0x7f02000c;
        public static final int telegram_gruop=0x7f02000d;
        public static final int usulandarbein5=0x7f02000e;
        public static final int youtube_ad=0x7f02000f;
    }
    public static final class id {
        public static final int button1=0x7f030000;
        public static final int button2=0x7f030001;
        public static final int button3=0x7f030002;
        public static final int hscroll1=0x7f030003;
        public static final int hscroll2=0x7f030004;
        public static final int imageview1=0x7f030005;
        public static final int imageview10=0x7f030006;
        public static final int imageview11=0x7f030007;
        public static final int imageview2=0x7f030008;
        public static final int imageview3=0x7f030009;
        public static final int imageview4=0x7f03000a;
        public static final int imageview5=0x7f03000b;
        public static final int imageview6=0x7f03000c;
        public static final int imageview7=0x7f03000d;
        public static final int imageview8=0x7f03000e;
        public static final int imageview9=0x7f03000f;
        public static final int linear1=0x7f030010;
        public static final int linear2=0x7f030011;
        public static final int linear3=0x7f030012;
        public static final int listview1=0x7f030013;
        public static final int seekbar1=0x7f030014;
        public static final int textview1=0x7f030015;
        public static final int textview2=0x7f030016;
        public static final int vscroll2=0x7f030017;
    }
    public static final class layout {
        public static final int main=0x7f040000;
        public static final int play=0x7f040001;
    }
    public static final class raw {
        public static final int a001=0x7f050000;
        public static final int a002=0x7f050001;
        public static final int a003=0x7f050002;
        public static final int a004=0x7f050003;
        public static final int a005=0x7f050004;
        public static final int a006=0x7f050005;
        public static final int a007=0x7f050006;
        public static final int a008=0x7f050007;
        public static final int a009=0x7f050008;
        public static final int a010=0x7f050009;
        public static final int a011=0x7f05000a;
        public static final int a012=0x7f05000b;
        public static final int a013=0x7f05000c;
        public static final int a014=0x7f05000d;
        public static final int a015=0x7f05000e;
        public static final int a016=0x7f05000f;
        public static final int a017=0x7f050010;
        public static final int a018=0x7f050011;
        public static final int a019=0x7f050012;
        public static final int a020=0x7f050013;
        public static final int a021=0x7f050014;
        public static final int a022=0x7f050015;
        public static final int a023=0x7f050016;
        public static final int a024=0x7f050017;
        public static final int a025=0x7f050018;
        public static final int a026=0x7f050019;
        public static final int a027=0x7f05001a;
        public static final int a028=0x7f05001b;
        public static final int a029=0x7f05001c;
        public static final int a030=0x7f05001d;
        public static final int a031=0x7f05001e;
        public static final int a032=0x7f05001f;
        public static final int a033=0x7f050020;
        public static final int a034=0x7f050021;
        public static final int a035=0x7f050022;
        public static final int a036=0x7f050023;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int FullScreen=0x7f070001;
        public static final int NoActionBar=0x7f070002;
        public static final int NoStatusBar=0x7f070003;
    }
}
