package com.wellarix.lecai;

public final class R {
  private R() {}

  public static final class color {
    public static int black=2131099688;

    public static int select_color=2131100402;

    public static int selector_choose_company_color=2131100403;

    public static int white=2131100419;

    private color() {}
  }

  public static final class drawable {
    public static int ic_launcher_background=2131230865;

    public static int ic_launcher_foreground=2131230866;

    public static int selector_choose_company=2131230973;

    public static int shape_check_privacy=2131230974;

    private drawable() {}
  }

  public static final class id {
    public static int agentweb_webview_id=2131296330;

    public static int btn_cancel=2131296371;

    public static int btn_confirm=2131296372;

    public static int btn_force_update=2131296374;

    public static int btn_logout=2131296375;

    public static int btn_next=2131296376;

    public static int btn_update=2131296380;

    public static int cl_root=2131296403;

    public static int cl_title=2131296404;

    public static int drawer=2131296464;

    public static int et1=2131296482;

    public static int et2=2131296483;

    public static int et_content=2131296484;

    public static int et_phone=2131296486;

    public static int et_pwd=2131296487;

    public static int first_err_tips=2131296499;

    public static int fl_temp=2131296506;

    public static int iv_back=2131296555;

    public static int iv_cl_1=2131296556;

    public static int iv_cl_2=2131296557;

    public static int iv_close=2131296558;

    public static int iv_del=2131296559;

    public static int iv_go=2131296560;

    public static int iv_hide_1=2131296561;

    public static int iv_hide_2=2131296562;

    public static int iv_loading=2131296564;

    public static int iv_open=2131296565;

    public static int iv_pic=2131296566;

    public static int iv_setting=2131296567;

    public static int ll_complete=2131296591;

    public static int ll_reset=2131296592;

    public static int ll_root=2131296593;

    public static int ll_soft_update=2131296594;

    public static int magic_indicator=2131296597;

    public static int mainframe_error_container_id=2131296598;

    public static int mainframe_error_viewsub_id=2131296599;

    public static int navigation_drawer=2131296699;

    public static int refresh=2131296787;

    public static int second_err_tips=2131296832;

    public static int sll_company=2131296846;

    public static int sll_lang=2131296847;

    public static int sll_phone=2131296848;

    public static int sll_pwd=2131296849;

    public static int sv_process=2131296879;

    public static int sv_process_bg=2131296880;

    public static int top_bg=2131296924;

    public static int tv_agree=2131296935;

    public static int tv_cancel=2131296936;

    public static int tv_company=2131296937;

    public static int tv_confirm=2131296938;

    public static int tv_content=2131296939;

    public static int tv_count=2131296940;

    public static int tv_desc=2131296941;

    public static int tv_name=2131296942;

    public static int tv_no=2131296943;

    public static int tv_number=2131296944;

    public static int tv_progress=2131296946;

    public static int tv_send=2131296948;

    public static int tv_size=2131296949;

    public static int tv_tips=2131296951;

    public static int tv_title=2131296952;

    public static int tv_version=2131296953;

    public static int tv_yes=2131296954;

    public static int v_line=2131296966;

    public static int vciv_code=2131296967;

    public static int web_parent_layout_id=2131296980;

    private id() {}
  }

  public static final class layout {
    public static int activity_find_pwd=2131492910;

    public static int activity_init=2131492911;

    public static int activity_login_home=2131492912;

    public static int activity_main=2131492913;

    public static int activity_network_error=2131492914;

    public static int activity_pri_web=2131492915;

    public static int activity_push_url=2131492916;

    public static int activity_reset_pwd=2131492917;

    public static int activity_send_code=2131492918;

    public static int activity_setting=2131492919;

    public static int activity_test=2131492920;

    public static int activity_web=2131492921;

    public static int agentweb_error_page=2131492922;

    public static int dialog_app_update=2131492941;

    public static int dialog_file_download=2131492942;

    public static int item_choose_company=2131492943;

    public static int item_main_tenant=2131492944;

    public static int pop_app_loading=2131493044;

    public static int pop_choose_company=2131493045;

    public static int pop_init=2131493046;

    public static int pop_logout=2131493047;

    public static int pop_permission=2131493048;

    private layout() {}
  }

  public static final class mipmap {
    public static int app_logo=2131623936;

    public static int app_select=2131623937;

    public static int big_app=2131623938;

    public static int check_select=2131623939;

    public static int check_unselect=2131623940;

    public static int child_app=2131623941;

    public static int choose_company_normal=2131623942;

    public static int choose_company_select=2131623943;

    public static int ic_app_loading=2131623944;

    public static int ic_back=2131623945;

    public static int ic_back_white=2131623946;

    public static int ic_launcher=2131623947;

    public static int ic_launcher_round=2131623948;

    public static int ic_pull=2131623949;

    public static int ic_right_blue=2131623950;

    public static int ic_setting=2131623951;

    public static int lang_change=2131623952;

    public static int login_bg=2131623953;

    public static int main_open=2131623954;

    public static int net_pic=2131623955;

    public static int permission_camera=2131623956;

    public static int permission_dialog_bg=2131623957;

    public static int permission_location=2131623958;

    public static int permission_storage=2131623959;

    public static int phone_del=2131623960;

    public static int pwd_hide=2131623961;

    public static int pwd_no_hide=2131623962;

    public static int reset_complete=2131623963;

    public static int reset_tips=2131623964;

    public static int update_top=2131623965;

    public static int update_top_en=2131623966;

    public static int web_icon=2131623967;

    private mipmap() {}
  }

  public static final class string {
    public static int _59_mh=2131820544;

    public static int agentweb_camera=2131820572;

    public static int agentweb_cancel=2131820573;

    public static int agentweb_click_open=2131820574;

    public static int agentweb_coming_soon_download=2131820575;

    public static int agentweb_continue=2131820576;

    public static int agentweb_current_downloaded_length=2131820577;

    public static int agentweb_current_downloading_progress=2131820578;

    public static int agentweb_default_page_error=2131820579;

    public static int agentweb_download=2131820580;

    public static int agentweb_download_fail=2131820581;

    public static int agentweb_download_task_has_been_exist=2131820582;

    public static int agentweb_file_chooser=2131820583;

    public static int agentweb_file_download=2131820584;

    public static int agentweb_honeycomblow=2131820585;

    public static int agentweb_leave=2131820586;

    public static int agentweb_leave_app_and_go_other_page=2131820587;

    public static int agentweb_loading=2131820588;

    public static int agentweb_max_file_length_limit=2131820589;

    public static int agentweb_message_show_continue=2131820590;

    public static int agentweb_message_show_ssl_error=2131820591;

    public static int agentweb_message_show_ssl_expired=2131820592;

    public static int agentweb_message_show_ssl_hostname_mismatch=2131820593;

    public static int agentweb_message_show_ssl_not_yet_valid=2131820594;

    public static int agentweb_message_show_ssl_untrusted=2131820595;

    public static int agentweb_tips=2131820596;

    public static int agentweb_title_ssl_error=2131820597;

    public static int agentweb_trickter=2131820598;

    public static int agree=2131820599;

    public static int allow=2131820600;

    public static int app_name=2131820602;

    public static int app_version=2131820603;

    public static int cancel=2131820611;

    public static int choose_company=2131820615;

    public static int complete=2131820617;

    public static int confirm=2131820618;

    public static int confirm_new_pwd=2131820619;

    public static int czcg=2131820629;

    public static int d6wyzm=2131820630;

    public static int dkfwxy=2131820631;

    public static int download=2131820632;

    public static int dqfwxtg=2131820642;

    public static int find_input=2131820648;

    public static int fwcckjqx=2131820649;

    public static int fwxjqx=2131820650;

    public static int gxnr=2131820651;

    public static int hmbnwk=2131820653;

    public static int hqwzqx=2131820654;

    public static int hqyzm=2131820655;

    public static int init_agree_content=2131820657;

    public static int input_new_pwd=2131820658;

    public static int jzsb=2131820664;

    public static int lcssdmmbyz=2131820665;

    public static int lecai=2131820666;

    public static int lecaiapk=2131820667;

    public static int ljgx=2131820668;

    public static int loading=2131820669;

    public static int login=2131820670;

    public static int login_agree_full=2131820671;

    public static int login_find_pwd=2131820672;

    public static int login_hi=2131820673;

    public static int login_hint_choose_company=2131820674;

    public static int login_hint_number=2131820675;

    public static int login_hint_pwd=2131820676;

    public static int login_i_agree=2131820677;

    public static int login_privacy=2131820678;

    public static int login_protol=2131820679;

    public static int logout=2131820680;

    public static int mhkcx=2131820726;

    public static int mmbnwk=2131820727;

    public static int mmbx6=2131820728;

    public static int mmbyz=2131820729;

    public static int mmdl=2131820730;

    public static int my_company_app=2131820793;

    public static int myzdrzxx=2131820794;

    public static int ndwlhx=2131820795;

    public static int next=2131820797;

    public static int no_agree=2131820798;

    public static int please_confirm_new_pwd=2131820804;

    public static int please_input_new_pwd=2131820805;

    public static int pwd_6_20=2131820806;

    public static int qdytc=2131820807;

    public static int qhsb=2131820808;

    public static int qiang=2131820809;

    public static int qsrfsz=2131820810;

    public static int qsrsjhm=2131820811;

    public static int qssfsz=2131820812;

    public static int qyidwk=2131820813;

    public static int refresh=2131820814;

    public static int ruo=2131820815;

    public static int set_new_pwd=2131820820;

    public static int setting=2131820821;

    public static int sjhhmmcw=2131820824;

    public static int sjhmbzq=2131820825;

    public static int srsjyzm=2131820826;

    public static int szwc=2131820828;

    public static int text_lang=2131820829;

    public static int wcxdgl=2131820830;

    public static int welcom=2131820831;

    public static int wjdx=2131820832;

    public static int wocai=2131820833;

    public static int wxts=2131820834;

    public static int ybczxc=2131820841;

    public static int yxz=2131820842;

    public static int yydks=2131820843;

    public static int yysztx=2131820844;

    public static int yzmdl=2131820845;

    public static int yzyxqy=2131820846;

    public static int zbddyd=2131820847;

    public static int zbgx=2131820848;

    public static int zbkq=2131820849;

    public static int zhong=2131820850;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_LeCai=2131886168;

    public static int Theme_LeCai=2131886638;

    public static int actionActivity=2131887207;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=2132017152;

    public static int data_extraction_rules=2132017153;

    public static int web_files_public=2132017157;

    private xml() {}
  }
}
