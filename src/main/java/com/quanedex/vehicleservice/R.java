package com.quanedex.vehicleservice;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in = 0x7f02001d;

    public static final int fade_out = 0x7f02001e;

    public static final int move_animation_from_left = 0x7f02002a;

    public static final int move_animation_from_left_slow = 0x7f02002b;

    public static final int move_animation_from_right = 0x7f02002c;

    private anim() {}
  }

  public static final class array {
    public static final int availability_array = 0x7f030000;

    public static final int my_spinner_array = 0x7f030001;

    private array() {}
  }

  public static final class color {
    public static final int black = 0x7f060021;

    public static final int blue = 0x7f060022;

    public static final int dl_color = 0x7f06006c;

    public static final int hint_color = 0x7f060073;

    public static final int icon_color = 0x7f060074;

    public static final int light_gray = 0x7f060075;

    public static final int purple_200 = 0x7f060308;

    public static final int purple_500 = 0x7f060309;

    public static final int purple_700 = 0x7f06030a;

    public static final int red = 0x7f060462;

    public static final int teal_200 = 0x7f06046f;

    public static final int teal_700 = 0x7f060470;

    public static final int transparent_color = 0x7f060474;

    public static final int white = 0x7f060477;

    public static final int yellow = 0x7f060478;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin = 0x7f070349;

    public static final int activity_vertical_margin = 0x7f07034a;

    private dimen() {}
  }

  public static final class drawable {
    public static final int admin = 0x7f080078;

    public static final int admin_background = 0x7f080079;

    public static final int baseline_person_pin_circle_24 = 0x7f08007c;

    public static final int bg1 = 0x7f08007d;

    public static final int bg_bottom_nav = 0x7f08007e;

    public static final int bginitial = 0x7f08007f;

    public static final int btn_bg = 0x7f080080;

    public static final int car1 = 0x7f080089;

    public static final int car2 = 0x7f08008a;

    public static final int car3 = 0x7f08008b;

    public static final int circle_image = 0x7f08008d;

    public static final int dr1 = 0x7f0800a6;

    public static final int dr2 = 0x7f0800a7;

    public static final int dr3 = 0x7f0800a8;

    public static final int driver = 0x7f0800a9;

    public static final int driver_background = 0x7f0800aa;

    public static final int driverinmap = 0x7f0800ab;

    public static final int driverinmap2 = 0x7f0800ac;

    public static final int ic_arrow = 0x7f0801a9;

    public static final int ic_baseline_account_box_24 = 0x7f0801ac;

    public static final int ic_baseline_add_24 = 0x7f0801ad;

    public static final int ic_baseline_airline_stops_24 = 0x7f0801ae;

    public static final int ic_baseline_circle_24 = 0x7f0801af;

    public static final int ic_baseline_delete_24 = 0x7f0801b0;

    public static final int ic_baseline_drag_indicator_24 = 0x7f0801b1;

    public static final int ic_baseline_home_24 = 0x7f0801b2;

    public static final int ic_baseline_library_add_check_24 = 0x7f0801b3;

    public static final int ic_baseline_logout_24 = 0x7f0801b4;

    public static final int ic_baseline_menu_24 = 0x7f0801b5;

    public static final int ic_baseline_route_24 = 0x7f0801b6;

    public static final int ic_baseline_save_as_24_1 = 0x7f0801b7;

    public static final int ic_e_mail = 0x7f0801c1;

    public static final int ic_launcher_background = 0x7f0801c3;

    public static final int ic_launcher_foreground = 0x7f0801c4;

    public static final int ic_password = 0x7f0801cc;

    public static final int ic_phone = 0x7f0801cd;

    public static final int ic_user = 0x7f0801cf;

    public static final int location_pin = 0x7f0801d0;

    public static final int map_icon = 0x7f0801dc;

    public static final int pending_user = 0x7f080226;

    public static final int route = 0x7f08022e;

    public static final int user = 0x7f080232;

    public static final int user_background = 0x7f080233;

    public static final int users = 0x7f080234;

    private drawable() {}
  }

  public static final class id {
    public static final int acceptBtn = 0x7f090051;

    public static final int action_adminHomeFragment_to_adminProfileFragment = 0x7f090076;

    public static final int action_adminHomeFragment_to_driversPortalFragment = 0x7f090077;

    public static final int action_adminHomeFragment_to_pendingUsersPortalFragment = 0x7f090078;

    public static final int action_adminHomeFragment_to_routesPortalFragment = 0x7f090079;

    public static final int action_adminHomeFragment_to_usersPortalFragment = 0x7f09007a;

    public static final int action_adminProfileFragment_to_adminGetOtpFragment = 0x7f09007b;

    public static final int action_adminSignInFragment_to_forgotPasswordFragment = 0x7f09007c;

    public static final int action_adminSignInFragment_to_initialFragment = 0x7f09007d;

    public static final int action_createRouteFragment_to_editRouteFragment = 0x7f090087;

    public static final int action_driverSignInFragment_to_forgotPasswordFragment = 0x7f090089;

    public static final int action_driverSignInFragment_to_initialFragment = 0x7f09008a;

    public static final int action_driversPortalFragment_to_createDriverFragment = 0x7f09008b;

    public static final int action_initialFragment_to_adminSignInFragment = 0x7f09008d;

    public static final int action_initialFragment_to_driverSignInFragment = 0x7f09008e;

    public static final int action_initialFragment_to_userSignInFragment = 0x7f09008f;

    public static final int action_routesPortalFragment_to_createRouteFragment = 0x7f090095;

    public static final int action_userSignInFragment_to_forgotPasswordFragment = 0x7f090097;

    public static final int action_userSignInFragment_to_initialFragment = 0x7f090098;

    public static final int action_userSignInFragment_to_userSignUpFragment = 0x7f090099;

    public static final int action_usersPortalFragment_to_createUserFragment = 0x7f09009a;

    public static final int addBtn = 0x7f09009e;

    public static final int addStoppage = 0x7f09009f;

    public static final int addStoppageMap = 0x7f0900a0;

    public static final int addStoppageText = 0x7f0900a1;

    public static final int address = 0x7f0900a2;

    public static final int admin = 0x7f0900a5;

    public static final int adminFragmentContainerView = 0x7f0900a6;

    public static final int adminGetOtpFragment = 0x7f0900a7;

    public static final int adminHomeFragment = 0x7f0900a8;

    public static final int adminProfileFragment = 0x7f0900a9;

    public static final int adminResetPasswordFragment = 0x7f0900aa;

    public static final int adminSignInFragment = 0x7f0900ab;

    public static final int admin_graph = 0x7f0900ac;

    public static final int allDrivers = 0x7f0900b0;

    public static final int allRoute = 0x7f0900b1;

    public static final int allUser = 0x7f0900b3;

    public static final int arrivalTime = 0x7f0900bc;

    public static final int availability = 0x7f0900c4;

    public static final int availability_spinner = 0x7f0900c5;

    public static final int btnExit = 0x7f0900d6;

    public static final int btnUpdate = 0x7f0900d7;

    public static final int btnVerify = 0x7f0900d8;

    public static final int btn_create_driver = 0x7f0900d9;

    public static final int btn_create_route = 0x7f0900da;

    public static final int btn_create_user = 0x7f0900db;

    public static final int btn_delete_route = 0x7f0900dc;

    public static final int btn_send = 0x7f0900dd;

    public static final int btn_sign_in = 0x7f0900de;

    public static final int btn_sign_up = 0x7f0900df;

    public static final int btn_update_route = 0x7f0900e0;

    public static final int c_allDrivers = 0x7f0900e2;

    public static final int c_allRoute = 0x7f0900e3;

    public static final int c_allUsers = 0x7f0900e4;

    public static final int c_pendingUser = 0x7f0900e5;

    public static final int c_showMap = 0x7f0900e6;

    public static final int call = 0x7f0900e8;

    public static final int car1 = 0x7f0900eb;

    public static final int car2 = 0x7f0900ec;

    public static final int car3 = 0x7f0900ed;

    public static final int ccp = 0x7f0900f0;

    public static final int companyName = 0x7f090104;

    public static final int createDriverFragment = 0x7f090114;

    public static final int createRouteFragment = 0x7f090115;

    public static final int createUserFragment = 0x7f090116;

    public static final int createdDate = 0x7f090117;

    public static final int cv_address = 0x7f09011c;

    public static final int cv_email = 0x7f09011d;

    public static final int cv_employeeId = 0x7f09011e;

    public static final int cv_fullName = 0x7f09011f;

    public static final int cv_password = 0x7f090120;

    public static final int cv_phone_number = 0x7f090121;

    public static final int cv_route = 0x7f090122;

    public static final int cv_stopage = 0x7f090123;

    public static final int cv_stoppage = 0x7f090124;

    public static final int cv_verify_password = 0x7f090125;

    public static final int declineBtn = 0x7f09012b;

    public static final int deleteBtn = 0x7f09012e;

    public static final int deleteButton = 0x7f09012f;

    public static final int dialog_progress_bar = 0x7f090138;

    public static final int done_btn = 0x7f090140;

    public static final int dragButton = 0x7f090142;

    public static final int driver = 0x7f09014a;

    public static final int driverHomeFragment = 0x7f09014b;

    public static final int driverSignInFragment = 0x7f09014c;

    public static final int driverStatusLayout = 0x7f09014d;

    public static final int driverStatusTextView = 0x7f09014e;

    public static final int driver_graph = 0x7f09014f;

    public static final int driver_status = 0x7f090150;

    public static final int driversPortalFragment = 0x7f090151;

    public static final int driversRecyclerView = 0x7f090152;

    public static final int dummy = 0x7f090154;

    public static final int editRouteFragment = 0x7f09015b;

    public static final int email = 0x7f09015f;

    public static final int endButton = 0x7f090162;

    public static final int etC1 = 0x7f090166;

    public static final int etC2 = 0x7f090167;

    public static final int etC3 = 0x7f090168;

    public static final int etC4 = 0x7f090169;

    public static final int etC5 = 0x7f09016a;

    public static final int etC6 = 0x7f09016b;

    public static final int etPhone = 0x7f09016c;

    public static final int et_address = 0x7f09016d;

    public static final int et_email = 0x7f09016e;

    public static final int et_employeeId = 0x7f09016f;

    public static final int et_nickname = 0x7f090170;

    public static final int et_password = 0x7f090171;

    public static final int et_phone_number = 0x7f090172;

    public static final int et_routeName = 0x7f090173;

    public static final int et_verify_password = 0x7f090174;

    public static final int forgotPasswordFragment = 0x7f090187;

    public static final int fragmentContainerView = 0x7f090188;

    public static final int going = 0x7f090193;

    public static final int hView = 0x7f09019a;

    public static final int help_text1 = 0x7f09019d;

    public static final int help_text2 = 0x7f09019e;

    public static final int id = 0x7f0901aa;

    public static final int imageView2 = 0x7f0901af;

    public static final int img_profile = 0x7f0901b4;

    public static final int initialFragment = 0x7f0901b9;

    public static final int l2 = 0x7f0901c2;

    public static final int linearLayout = 0x7f0901cc;

    public static final int login_graph = 0x7f0901d2;

    public static final int logout = 0x7f0901d3;

    public static final int map = 0x7f0901d7;

    public static final int mapView = 0x7f0901d8;

    public static final int menuList = 0x7f090212;

    public static final int name = 0x7f090235;

    public static final int not_going = 0x7f090247;

    public static final int pendingUser = 0x7f09025d;

    public static final int pendingUserRecycler = 0x7f09025e;

    public static final int pendingUsersPortalFragment = 0x7f09025f;

    public static final int phone = 0x7f090261;

    public static final int phoneCode = 0x7f090262;

    public static final int phoneNumber = 0x7f090263;

    public static final int profile = 0x7f09027c;

    public static final int progress_bar = 0x7f09027d;

    public static final int recyclerView1 = 0x7f090283;

    public static final int recyclerView2 = 0x7f090284;

    public static final int remainingDistance = 0x7f090286;

    public static final int resetPassword = 0x7f090287;

    public static final int resetPasswordButton = 0x7f090288;

    public static final int review_route = 0x7f09028c;

    public static final int route = 0x7f090295;

    public static final int routeName = 0x7f090296;

    public static final int routeText = 0x7f090297;

    public static final int routesPortalFragment = 0x7f090298;

    public static final int routesRecyclerView = 0x7f090299;

    public static final int saveButton = 0x7f09029d;

    public static final int showMap = 0x7f0902c8;

    public static final int signUpFragment = 0x7f0902ca;

    public static final int singleStoppageLayout = 0x7f0902cc;

    public static final int spinner = 0x7f0902da;

    public static final int status = 0x7f0902eb;

    public static final int stoppage = 0x7f0902ed;

    public static final int stoppageName = 0x7f0902ee;

    public static final int stoppageNumber = 0x7f0902ef;

    public static final int stoppageRecyclerView = 0x7f0902f0;

    public static final int stoppageSpinner = 0x7f0902f1;

    public static final int stoppageText = 0x7f0902f2;

    public static final int supportMap = 0x7f0902f6;

    public static final int textProgressbar = 0x7f09030a;

    public static final int textView = 0x7f09030f;

    public static final int textView2 = 0x7f090310;

    public static final int textView4 = 0x7f090311;

    public static final int textView5 = 0x7f090312;

    public static final int textView7 = 0x7f090313;

    public static final int til_address = 0x7f090323;

    public static final int til_email = 0x7f090324;

    public static final int til_employeeId = 0x7f090325;

    public static final int til_fullName = 0x7f090326;

    public static final int til_password = 0x7f090327;

    public static final int til_phone_number = 0x7f090328;

    public static final int til_verify_password = 0x7f090329;

    public static final int title = 0x7f09032b;

    public static final int toolbar = 0x7f09032f;

    public static final int tvEmail = 0x7f09033b;

    public static final int tvMobile = 0x7f09033c;

    public static final int tvResendBtn = 0x7f09033d;

    public static final int tv_address = 0x7f09033e;

    public static final int tv_already_account = 0x7f09033f;

    public static final int tv_companyName = 0x7f090340;

    public static final int tv_date = 0x7f090341;

    public static final int tv_email = 0x7f090342;

    public static final int tv_forgot_password = 0x7f090343;

    public static final int tv_id = 0x7f090344;

    public static final int tv_name = 0x7f090345;

    public static final int tv_phone = 0x7f090346;

    public static final int tv_stoppageName = 0x7f090347;

    public static final int updateBtn = 0x7f09034c;

    public static final int user = 0x7f09034e;

    public static final int userAddress = 0x7f09034f;

    public static final int userFragmentContainerView = 0x7f090350;

    public static final int userHomeFragment = 0x7f090351;

    public static final int userName = 0x7f090352;

    public static final int userPhone = 0x7f090353;

    public static final int userSignInFragment = 0x7f090354;

    public static final int user_graph = 0x7f090355;

    public static final int user_name = 0x7f090356;

    public static final int user_phone = 0x7f090357;

    public static final int usersPortalFragment = 0x7f090358;

    public static final int usersRecyclerView = 0x7f090359;

    private id() {}
  }

  public static final class layout {
    public static final int activity_admin = 0x7f0c001c;

    public static final int activity_admin_maps = 0x7f0c001d;

    public static final int activity_driver = 0x7f0c001e;

    public static final int activity_main = 0x7f0c001f;

    public static final int activity_otp_verify = 0x7f0c0020;

    public static final int activity_reset_password = 0x7f0c0021;

    public static final int activity_splash = 0x7f0c0022;

    public static final int activity_user = 0x7f0c0023;

    public static final int dialog_availability = 0x7f0c0036;

    public static final int dialog_check_user_availability = 0x7f0c0037;

    public static final int dialog_map = 0x7f0c0038;

    public static final int dialog_map_show_route = 0x7f0c0039;

    public static final int dialog_pending_user = 0x7f0c003a;

    public static final int dialog_profile = 0x7f0c003b;

    public static final int dialog_registered_driver = 0x7f0c003c;

    public static final int dialog_registered_user = 0x7f0c003d;

    public static final int fragment_admin_get_otp = 0x7f0c0040;

    public static final int fragment_admin_reset_password = 0x7f0c0041;

    public static final int fragment_admin_sign_in = 0x7f0c0042;

    public static final int fragment_create_driver = 0x7f0c0043;

    public static final int fragment_create_route = 0x7f0c0044;

    public static final int fragment_create_user = 0x7f0c0045;

    public static final int fragment_driver_sign_in = 0x7f0c0046;

    public static final int fragment_drivers_portal = 0x7f0c0047;

    public static final int fragment_edit_route = 0x7f0c0048;

    public static final int fragment_forgot_password = 0x7f0c0049;

    public static final int fragment_home_admin = 0x7f0c004a;

    public static final int fragment_home_user = 0x7f0c004b;

    public static final int fragment_initial = 0x7f0c004c;

    public static final int fragment_pending_users_portal = 0x7f0c004d;

    public static final int fragment_profile_admin = 0x7f0c004e;

    public static final int fragment_routes_portal = 0x7f0c004f;

    public static final int fragment_sign_up = 0x7f0c0050;

    public static final int fragment_user_sign_in = 0x7f0c0051;

    public static final int fragment_users_portal = 0x7f0c0052;

    public static final int single_route_layout = 0x7f0c00b5;

    public static final int single_stoppage_layout = 0x7f0c00b6;

    public static final int single_user_availability = 0x7f0c00b7;

    public static final int single_user_layout = 0x7f0c00b8;

    private layout() {}
  }

  public static final class menu {
    public static final int main_menu = 0x7f0e0000;

    public static final int user_menu = 0x7f0e0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_foreground = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int admin_graph = 0x7f100000;

    public static final int driver_graph = 0x7f100001;

    public static final int login_graph = 0x7f100002;

    public static final int user_graph = 0x7f100003;

    private navigation() {}
  }

  public static final class string {
    public static final int admin = 0x7f13001b;

    public static final int already_have_account = 0x7f13001c;

    public static final int app_name = 0x7f13001e;

    public static final int default_web_client_id = 0x7f130049;

    public static final int driver = 0x7f13004c;

    public static final int email = 0x7f13004e;

    public static final int email_sent = 0x7f13004f;

    public static final int employeeId = 0x7f130050;

    public static final int forgot_password = 0x7f13005a;

    public static final int forgot_password_text = 0x7f13005b;

    public static final int fullName = 0x7f13005c;

    public static final int gcm_defaultSenderId = 0x7f13005d;

    public static final int google_api_key = 0x7f13005e;

    public static final int google_app_id = 0x7f13005f;

    public static final int google_crash_reporting_api_key = 0x7f130060;

    public static final int google_storage_bucket = 0x7f130061;

    public static final int invalid_employeeAddress = 0x7f130066;

    public static final int invalid_employeeId = 0x7f130067;

    public static final int invalid_mail = 0x7f130068;

    public static final int invalid_nickname = 0x7f130069;

    public static final int invalid_password = 0x7f13006a;

    public static final int invalid_phone_number = 0x7f13006b;

    public static final int invalid_verify_password = 0x7f13006c;

    public static final int location_content = 0x7f13006e;

    public static final int need_location = 0x7f1300dd;

    public static final int offline = 0x7f1300e2;

    public static final int online_driver = 0x7f1300e4;

    public static final int password = 0x7f1300e5;

    public static final int phone_number = 0x7f1300eb;

    public static final int project_id = 0x7f1300f4;

    public static final int send = 0x7f1300fe;

    public static final int sign_in = 0x7f130101;

    public static final int sign_out = 0x7f130102;

    public static final int sign_up = 0x7f130103;

    public static final int something_went_wrong = 0x7f130104;

    public static final int title_activity_admin_maps = 0x7f130108;

    public static final int total_online_drivers = 0x7f130109;

    public static final int user = 0x7f13010a;

    public static final int verify_password = 0x7f13010b;

    private string() {}
  }

  public static final class style {
    public static final int SpinnerTheme = 0x7f140196;

    public static final int VehicleServiceTheme = 0x7f1402e4;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    private xml() {}
  }
}
