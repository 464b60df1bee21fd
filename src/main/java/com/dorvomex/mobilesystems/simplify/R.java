package com.dorvomex.mobilesystems.simplify;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;

    public static int darkpurple = 2131034158;

    public static int niceBlue = 2131034831;

    public static int simplify_app_icon_background = 2131034848;

    public static int simplify_image_button_background = 2131034849;

    public static int white = 2131034858;
  }

  public static final class drawable {
    private drawable() {}

    public static int autoc_border = 2131165304;

    public static int call_background = 2131165315;

    public static int dialer = 2131165321;

    public static int dialer2 = 2131165322;

    public static int ic_launcher_background = 2131165327;

    public static int ic_launcher_foreground = 2131165328;

    public static int sky_blue_button = 2131165409;
  }

  public static final class id {
    private id() {}

    public static int about = 2131230734;

    public static int adView = 2131230791;

    public static int agm = 2131230793;

    public static int autoc = 2131230810;

    public static int btn1 = 2131230822;

    public static int btn2 = 2131230823;

    public static int btnOk = 2131230824;

    public static int constraint = 2131230850;

    public static int exit = 2131230905;

    public static int help = 2131230935;

    public static int lv1 = 2131230967;

    public static int momoPayCheckbox = 2131230997;

    public static int momoPayLabel = 2131230998;

    public static int tv1 = 2131231203;

    public static int tv2 = 2131231204;

    public static int ussd_code_text = 2131231210;

    public static int ussd_label_text = 2131231211;
  }

  public static final class layout {
    private layout() {}

    public static int activity_dialing = 2131427356;

    public static int activity_main = 2131427357;

    public static int activity_pay = 2131427358;

    public static int ussdcodes = 2131427437;
  }

  public static final class menu {
    private menu() {}

    public static int menumain = 2131558400;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int call = 2131623936;

    public static int call_foreground = 2131623937;

    public static int call_round = 2131623938;

    public static int ic_launcher = 2131623939;

    public static int ic_launcher_round = 2131623940;

    public static int simplify = 2131623941;

    public static int simplify_app_icon = 2131623942;

    public static int simplify_app_icon_foreground = 2131623943;

    public static int simplify_app_icon_round = 2131623944;

    public static int simplify_image_button = 2131623945;

    public static int simplify_image_button_foreground = 2131623946;

    public static int simplify_image_button_round = 2131623947;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755036;

    public static int call_action = 2131755044;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_Simplify = 2131820664;

    public static int Theme_Simplify = 2131821171;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;
  }
}
