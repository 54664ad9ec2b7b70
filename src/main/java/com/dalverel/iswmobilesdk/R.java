package com.dalverel.iswmobilesdk;

public final class R {
  private R() {}

  public static final class anim {
    public static final int isw_fade_in = 2130772003;
    public static final int isw_fade_out = 2130772004;

    private anim() {}
  }

  public static final class color {
    public static final int iswColorError = 2131034230;
    public static final int iswColorGrey = 2131034231;
    public static final int iswColorMainBackground = 2131034232;
    public static final int iswColorPrimary = 2131034233;
    public static final int iswColorPrimaryDark = 2131034234;
    public static final int iswColorPrimaryLight = 2131034235;
    public static final int iswColorSuccess = 2131034236;
    public static final int iswDragHandleBg = 2131034237;
    public static final int iswHintTextColor = 2131034238;
    public static final int iswNormalCardColorBgLeft = 2131034239;
    public static final int iswNormalCardColorBgRight = 2131034240;
    public static final int iswPaymentOptionBg = 2131034241;
    public static final int iswPrimaryColorLightBg = 2131034242;
    public static final int iswPrimaryIconColor = 2131034243;
    public static final int iswTextColorDark = 2131034244;
    public static final int iswTextColorPrimary = 2131034245;
    public static final int iswUssdBackground = 2131034246;
    public static final int iswVerveCardColorBgLeft = 2131034247;
    public static final int iswVerveCardColorBgRight = 2131034248;

    private color() {}
  }

  public static final class dimen {
    public static final int isw_bottom_sheet_corner_radius = 2131099855;
    public static final int isw_btn_height = 2131099856;
    public static final int isw_container_margin = 2131099857;
    public static final int isw_content_margin = 2131099858;
    public static final int isw_content_mid_margin = 2131099859;
    public static final int isw_content_padding = 2131099860;
    public static final int isw_content_small_margin = 2131099861;
    public static final int isw_content_small_padding = 2131099862;
    public static final int isw_corner_radius = 2131099863;
    public static final int isw_title_size = 2131099864;
    public static final int isw_visa_web_view_height = 2131099865;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_master_card = 2131165404;
    public static final int ic_master_card_secure_code = 2131165405;
    public static final int ic_verified_by_visa = 2131165428;
    public static final int ic_verve_safe_token = 2131165430;
    public static final int ic_visa_card = 2131165432;
    public static final int isw_bottom_sheet_bg = 2131165434;
    public static final int isw_ic_arrow_back = 2131165435;
    public static final int isw_ic_card_american_express = 2131165436;
    public static final int isw_ic_card_bg = 2131165437;
    public static final int isw_ic_card_diners_club = 2131165438;
    public static final int isw_ic_card_discover = 2131165439;
    public static final int isw_ic_card_empty = 2131165440;
    public static final int isw_ic_card_jcb = 2131165441;
    public static final int isw_ic_card_maestro = 2131165442;
    public static final int isw_ic_card_mc = 2131165443;
    public static final int isw_ic_card_sim = 2131165444;
    public static final int isw_ic_card_unionpay = 2131165445;
    public static final int isw_ic_card_verve = 2131165446;
    public static final int isw_ic_card_visa = 2131165447;
    public static final int isw_ic_chevron_down = 2131165448;
    public static final int isw_ic_close_thin = 2131165449;
    public static final int isw_ic_pay_card = 2131165450;
    public static final int isw_ic_pay_qr = 2131165451;
    public static final int isw_ic_pay_ussd = 2131165452;
    public static final int isw_ic_pay_wallet = 2131165453;
    public static final int isw_ic_retry = 2131165454;
    public static final int isw_ic_warning = 2131165455;
    public static final int isw_logo = 2131165456;
    public static final int isw_option_icon_bg = 2131165457;
    public static final int isw_success_tick = 2131165458;
    public static final int isw_verve_ecash = 2131165459;
    public static final int isw_verve_white_red = 2131165460;
    public static final int isw_visa = 2131165461;
    public static final int isw_wallet_card_bg = 2131165462;
    public static final int isw_wallet_card_ecash_bg = 2131165463;

    private drawable() {}
  }

  public static final class id {
    public static final int attribution = 2131296352;
    public static final int banner = 2131296363;
    public static final int btnConfirmText = 2131296389;
    public static final int btnSaveText = 2131296396;
    public static final int cardContainer = 2131296407;
    public static final int cardDescription = 2131296408;
    public static final int cardTitle = 2131296412;
    public static final int customerLabel = 2131296457;
    public static final int dropDownLabel = 2131296500;
    public static final int otpTitle = 2131296711;
    public static final int pinInputLayout = 2131296750;
    public static final int pinSubTitle = 2131296751;
    public static final int qrDescription = 2131296762;
    public static final int qrIcon = 2131296763;
    public static final int qrSubTitle = 2131296764;
    public static final int qrTitle = 2131296765;
    public static final int ussdDescription = 2131296933;
    public static final int ussdIcon = 2131296934;
    public static final int ussdRoot = 2131296935;
    public static final int ussdTitle = 2131296936;
    public static final int walletContainer = 2131296949;
    public static final int walletDescription = 2131296950;
    public static final int walletIcon = 2131296951;
    public static final int walletTitle = 2131296953;
    public static final int bankName = 2131296358;
    public static final int banks = 2131296361;
    public static final int bottomSheet = 2131296371;
    public static final int bottomSheetContainer = 2131296372;
    public static final int bottomSheetLayoutContainer = 2131296373;
    public static final int btnCancel = 2131296386;
    public static final int btnCard = 2131296387;
    public static final int btnConfirmPayment = 2131296388;
    public static final int btnGetCards = 2131296390;
    public static final int btnPay = 2131296391;
    public static final int btnPayText = 2131296392;
    public static final int btnQr = 2131296393;
    public static final int btnRetry = 2131296394;
    public static final int btnSave = 2131296395;
    public static final int btnUssd = 2131296397;
    public static final int btnWallet = 2131296398;
    public static final int cancelBtn = 2131296403;
    public static final int cardFrontContainer = 2131296409;
    public static final int cardIcon = 2131296410;
    public static final int chooseOptionsBtn = 2131296425;
    public static final int confirmationCancel = 2131296439;
    public static final int confirmationRetry = 2131296440;
    public static final int confirmationText = 2131296441;
    public static final int currentPage = 2131296453;
    public static final int disableOtp = 2131296485;
    public static final int dragHandle = 2131296494;
    public static final int dragHandleIcon = 2131296495;
    public static final int errorLabel = 2131296516;
    public static final int etBanksSpinner = 2131296518;
    public static final int etCvv = 2131296519;
    public static final int etCvvContainer = 2131296520;
    public static final int etExpiry = 2131296521;
    public static final int etExpiryContainer = 2131296522;
    public static final int etPan = 2131296523;
    public static final int etPassword = 2131296524;
    public static final int etPinContainer = 2131296525;
    public static final int etUserName = 2131296526;
    public static final int expiryDateLabel = 2131296531;
    public static final int loader = 2131296610;
    public static final int mainPage = 2131296615;
    public static final int otpSubTitle = 2131296710;
    public static final int pinInputEditText = 2131296749;
    public static final int qrCodeImage = 2131296761;
    public static final int resultIcon = 2131296772;
    public static final int resultSubtitle = 2131296773;
    public static final int resultTitle = 2131296774;
    public static final int retryBtn = 2131296775;
    public static final int rvCards = 2131296789;
    public static final int subViewContainer = 2131296857;
    public static final int submitOtp = 2131296859;
    public static final int submitPin = 2131296860;
    public static final int tvAmount = 2131296921;
    public static final int tvCardExpiry = 2131296922;
    public static final int tvCardIssuer = 2131296923;
    public static final int tvCardPan = 2131296924;
    public static final int tvLoader = 2131296925;
    public static final int tvUssd = 2131296926;
    public static final int ussdContainer = 2131296932;
    public static final int visaWebView = 2131296945;
    public static final int walletCardFormContainer = 2131296948;
    public static final int walletSubTitle = 2131296952;
    public static final int warningIcon = 2131296954;

    private id() {}
  }

  public static final class layout {
    public static final int isw_activity_payment = 2131492912;
    public static final int isw_cancel_button = 2131492913;
    public static final int isw_change_payment_button = 2131492914;
    public static final int isw_fragment_bottomsheet = 2131492915;
    public static final int isw_fragment_card = 2131492916;
    public static final int isw_fragment_loader = 2131492917;
    public static final int isw_fragment_otp = 2131492918;
    public static final int isw_fragment_payment = 2131492919;
    public static final int isw_fragment_payment_options = 2131492920;
    public static final int isw_fragment_pin = 2131492921;
    public static final int isw_fragment_qr = 2131492922;
    public static final int isw_fragment_result = 2131492923;
    public static final int isw_fragment_ussd = 2131492924;
    public static final int isw_fragment_visa = 2131492925;
    public static final int isw_fragment_wallet = 2131492926;
    public static final int isw_fragment_wallet_cards = 2131492927;
    public static final int isw_fragment_wallet_form = 2131492928;
    public static final int isw_list_item_bank = 2131492929;
    public static final int isw_list_item_wallet_card = 2131492930;

    private layout() {}
  }

  public static final class string {
    public static final int isw_action_authorize = 2131755152;
    public static final int isw_action_cancel = 2131755153;
    public static final int isw_action_change_payment = 2131755154;
    public static final int isw_action_save_image = 2131755155;
    public static final int isw_action_submit = 2131755156;
    public static final int isw_app_name = 2131755157;
    public static final int isw_cancel_payment = 2131755158;
    public static final int isw_card_expiry = 2131755159;
    public static final int isw_description_qr_image = 2131755160;
    public static final int isw_hint_card_number = 2131755161;
    public static final int isw_hint_pin = 2131755162;
    public static final int isw_no = 2131755163;
    public static final int isw_pay_with_verve_wallet = 2131755164;
    public static final int isw_title_amount = 2131755165;
    public static final int isw_title_authenticating = 2131755166;
    public static final int isw_title_cancel = 2131755167;
    public static final int isw_title_generating_code = 2131755168;
    public static final int isw_title_loading = 2131755169;
    public static final int isw_title_making_payment = 2131755170;
    public static final int isw_title_pay = 2131755171;
    public static final int isw_title_pay_action_string = 2131755172;
    public static final int isw_title_transaction_error = 2131755173;
    public static final int isw_title_transaction_success = 2131755174;
    public static final int isw_title_try_again = 2131755175;
    public static final int isw_yes = 2131755176;

    private string() {}
  }

  public static final class style {
    public static final int ISW = 2131820821;
    public static final int ISW_AppBarOverlay = 2131820822;
    public static final int ISW_Button = 2131820823;
    public static final int ISW_ButtonText = 2131820824;
    public static final int ISW_CancelButton = 2131820825;
    public static final int ISW_CancelButtonText = 2131820826;
    public static final int ISW_ContainerPadding = 2131820827;
    public static final int ISW_EditText = 2131820828;
    public static final int ISW_NoActionBar = 2131820829;
    public static final int ISW_OptionIcon = 2131820830;
    public static final int ISW_OptionSubTitle = 2131820831;
    public static final int ISW_PaymentOption = 2131820832;
    public static final int ISW_PaymentOptionTitle = 2131820833;
    public static final int ISW_PaymentTitle = 2131820834;
    public static final int ISW_PopupOverlay = 2131820835;
    public static final int ISW_Progress = 2131820836;
    public static final int ISW_Progress_Light = 2131820837;
    public static final int ISW_SubTitle = 2131820838;
    public static final int ISW_Theme_Transparent = 2131820839;
    public static final int ISW_Theme_TransparentBase = 2131820840;
    public static final int ISW_UssdHint = 2131820841;
    public static final int Isw_ActivityTransition = 2131820842;

    private style() {}
  }
}
