/*
 * Maps each listed name to a fixed int value. There are no methods, no mutable state and no call
 * order: callers only read the constants. Every field is public static final and set from an int
 * literal, so each is a compile-time constant that javac copies into any class that reads it.
 * Changing a number here has no effect on such a class until that class is recompiled too. Values
 * rise strictly from top to bottom, so no two names share one, and they fall into runs of
 * consecutive numbers separated by unnamed gaps, traced below.
 */
package drawables;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so javac supplies a
 * public no-argument one, but an instance adds nothing: every value is reached through the class
 * name. Because the fields are constants, a switch statement can use them directly as case labels.
 * Two labels in one switch that resolve to the same value would fail to compile, which the
 * strictly rising values here avoid.
 */
public final class DrawableIds {

    /**
     * Opens an unbroken run of 79 values, from 2131230940 here up to 2131231018 on the last name
     * with this prefix. The count checks out: 2131231018 − 2131230940 + 1 = 79, matching the 79
     * declarations, so each step adds exactly 1. A new name placed inside this run must take a
     * number not already used, because there are no free numbers between the run's ends.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230940;
    public static final int abc_action_bar_item_background_material = 2131230941;
    public static final int abc_btn_borderless_material = 2131230942;
    public static final int abc_btn_check_material = 2131230943;
    public static final int abc_btn_check_material_anim = 2131230944;
    /**
     * These two names differ only in a numeric suffix and take adjacent values, 2131230945 and
     * 2131230946. The suffix is just part of the identifier; it does not feed into the number,
     * which simply continues the run.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230945;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230946;
    public static final int abc_btn_colored_material = 2131230947;
    public static final int abc_btn_default_mtrl_shape = 2131230948;
    public static final int abc_btn_radio_material = 2131230949;
    public static final int abc_btn_radio_material_anim = 2131230950;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230951;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230952;
    /**
     * Same pattern with five-digit suffixes. 00001 maps to 2131230953 and 00012 to 2131230954, so
     * the suffix jumps by 11 while the value moves by 1: values follow declaration order, not the
     * digits in the name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230953;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230954;
    public static final int abc_cab_background_internal_bg = 2131230955;
    public static final int abc_cab_background_top_material = 2131230956;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230957;
    public static final int abc_control_background_material = 2131230958;
    public static final int abc_dialog_material_background = 2131230959;
    public static final int abc_edit_text_material = 2131230960;
    public static final int abc_ic_ab_back_material = 2131230961;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230962;
    public static final int abc_ic_clear_material = 2131230963;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230964;
    public static final int abc_ic_go_search_api_material = 2131230965;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230966;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230967;
    public static final int abc_ic_menu_overflow_material = 2131230968;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230969;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230970;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230971;
    public static final int abc_ic_search_api_material = 2131230972;
    public static final int abc_ic_voice_search_api_material = 2131230973;
    public static final int abc_item_background_holo_dark = 2131230974;
    /**
     * Position in the run fixes the value. This is the 36th name from the top, and 2131230940 + 35
     * = 2131230975.
     */
    public static final int abc_item_background_holo_light = 2131230975;
    public static final int abc_list_divider_material = 2131230976;
    public static final int abc_list_divider_mtrl_alpha = 2131230977;
    public static final int abc_list_focused_holo = 2131230978;
    public static final int abc_list_longpressed_holo = 2131230979;
    public static final int abc_list_pressed_holo_dark = 2131230980;
    public static final int abc_list_pressed_holo_light = 2131230981;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230982;
    public static final int abc_list_selector_background_transition_holo_light = 2131230983;
    public static final int abc_list_selector_disabled_holo_dark = 2131230984;
    public static final int abc_list_selector_disabled_holo_light = 2131230985;
    public static final int abc_list_selector_holo_dark = 2131230986;
    public static final int abc_list_selector_holo_light = 2131230987;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230988;
    public static final int abc_popup_background_mtrl_mult = 2131230989;
    public static final int abc_ratingbar_indicator_material = 2131230990;
    public static final int abc_ratingbar_material = 2131230991;
    public static final int abc_ratingbar_small_material = 2131230992;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230993;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230994;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230995;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230996;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230997;
    public static final int abc_seekbar_thumb_material = 2131230998;
    public static final int abc_seekbar_tick_mark_material = 2131230999;
    public static final int abc_seekbar_track_material = 2131231000;
    public static final int abc_spinner_mtrl_am_alpha = 2131231001;
    public static final int abc_spinner_textfield_background_material = 2131231002;
    public static final int abc_star_black_48dp = 2131231003;
    public static final int abc_star_half_black_48dp = 2131231004;
    public static final int abc_switch_thumb_material = 2131231005;
    public static final int abc_switch_track_mtrl_alpha = 2131231006;
    public static final int abc_tab_indicator_material = 2131231007;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231008;
    public static final int abc_text_cursor_material = 2131231009;
    public static final int abc_text_select_handle_left_mtrl = 2131231010;
    public static final int abc_text_select_handle_middle_mtrl = 2131231011;
    public static final int abc_text_select_handle_right_mtrl = 2131231012;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231013;
    public static final int abc_textfield_default_mtrl_alpha = 2131231014;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231015;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231016;
    public static final int abc_textfield_search_material = 2131231017;
    /**
     * Ends the first run at 2131231018. The next constant is 2131231037, which leaves 18 values,
     * 2131231019 through 2131231036, with no name in this class.
     */
    public static final int abc_vector_test = 2131231018;
    /**
     * Starts a run of eight consecutive values, 2131231037 to 2131231044. The run is alphabetical
     * by name, and 2131231044 − 2131231037 + 1 = 8 matches the eight declarations.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231037;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231038;
    public static final int btn_checkbox_unchecked_mtrl = 2131231039;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231040;
    public static final int btn_radio_off_mtrl = 2131231041;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231042;
    public static final int btn_radio_on_mtrl = 2131231043;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231044;
    /**
     * Stands alone. The three values 2131231045 to 2131231047 go unnamed before it, and 67 more,
     * 2131231049 to 2131231115, lie between it and the next constant.
     */
    public static final int ccp_ic_arrow_drop_down = 2131231048;
    /**
     * A pair of adjacent values, 2131231116 and 2131231117. The double underscore is part of each
     * identifier as written, so any reference must match it exactly.
     */
    public static final int fastscroll__default_bubble = 2131231116;
    public static final int fastscroll__default_handle = 2131231117;
    /**
     * Opens the largest run: 247 names from 2131231124 up to 2131231370, each exactly one above
     * the last. The count checks out as 2131231370 − 2131231124 + 1 = 247, so the run has no
     * holes. Six unnamed values, 2131231118 to 2131231123, sit between this run and the pair above
     * it.
     */
    public static final int flag_afghanistan = 2131231124;
    public static final int flag_aland = 2131231125;
    public static final int flag_albania = 2131231126;
    public static final int flag_algeria = 2131231127;
    public static final int flag_american_samoa = 2131231128;
    public static final int flag_andorra = 2131231129;
    public static final int flag_angola = 2131231130;
    public static final int flag_anguilla = 2131231131;
    public static final int flag_antarctica = 2131231132;
    public static final int flag_antigua_and_barbuda = 2131231133;
    public static final int flag_argentina = 2131231134;
    public static final int flag_armenia = 2131231135;
    public static final int flag_aruba = 2131231136;
    public static final int flag_australia = 2131231137;
    public static final int flag_austria = 2131231138;
    public static final int flag_azerbaijan = 2131231139;
    public static final int flag_bahamas = 2131231140;
    public static final int flag_bahrain = 2131231141;
    public static final int flag_bangladesh = 2131231142;
    public static final int flag_barbados = 2131231143;
    public static final int flag_belarus = 2131231144;
    public static final int flag_belgium = 2131231145;
    public static final int flag_belize = 2131231146;
    public static final int flag_benin = 2131231147;
    public static final int flag_bermuda = 2131231148;
    public static final int flag_bhutan = 2131231149;
    public static final int flag_bolivia = 2131231150;
    public static final int flag_bosnia = 2131231151;
    public static final int flag_botswana = 2131231152;
    public static final int flag_brazil = 2131231153;
    public static final int flag_british_indian_ocean_territory = 2131231154;
    public static final int flag_british_virgin_islands = 2131231155;
    public static final int flag_brunei = 2131231156;
    public static final int flag_bulgaria = 2131231157;
    public static final int flag_burkina_faso = 2131231158;
    public static final int flag_burundi = 2131231159;
    public static final int flag_cambodia = 2131231160;
    public static final int flag_cameroon = 2131231161;
    public static final int flag_canada = 2131231162;
    public static final int flag_cape_verde = 2131231163;
    public static final int flag_cayman_islands = 2131231164;
    public static final int flag_central_african_republic = 2131231165;
    public static final int flag_chad = 2131231166;
    public static final int flag_chile = 2131231167;
    /**
     * Within the run the value is the run's first value plus the entry's offset. This is the 45th
     * name, and 2131231124 + 44 = 2131231168.
     */
    public static final int flag_china = 2131231168;
    public static final int flag_christmas_island = 2131231169;
    public static final int flag_cocos = 2131231170;
    public static final int flag_colombia = 2131231171;
    public static final int flag_comoros = 2131231172;
    public static final int flag_cook_islands = 2131231173;
    public static final int flag_costa_rica = 2131231174;
    public static final int flag_cote_divoire = 2131231175;
    public static final int flag_croatia = 2131231176;
    public static final int flag_cuba = 2131231177;
    public static final int flag_curacao = 2131231178;
    public static final int flag_cyprus = 2131231179;
    public static final int flag_czech_republic = 2131231180;
    public static final int flag_democratic_republic_of_the_congo = 2131231181;
    public static final int flag_denmark = 2131231182;
    public static final int flag_djibouti = 2131231183;
    public static final int flag_dominica = 2131231184;
    public static final int flag_dominican_republic = 2131231185;
    public static final int flag_ecuador = 2131231186;
    public static final int flag_egypt = 2131231187;
    public static final int flag_el_salvador = 2131231188;
    public static final int flag_equatorial_guinea = 2131231189;
    public static final int flag_eritrea = 2131231190;
    public static final int flag_estonia = 2131231191;
    public static final int flag_ethiopia = 2131231192;
    public static final int flag_falkland_islands = 2131231193;
    public static final int flag_faroe_islands = 2131231194;
    public static final int flag_fiji = 2131231195;
    public static final int flag_finland = 2131231196;
    public static final int flag_france = 2131231197;
    public static final int flag_french_polynesia = 2131231198;
    public static final int flag_gabon = 2131231199;
    public static final int flag_gambia = 2131231200;
    public static final int flag_georgia = 2131231201;
    public static final int flag_germany = 2131231202;
    public static final int flag_ghana = 2131231203;
    public static final int flag_gibraltar = 2131231204;
    public static final int flag_greece = 2131231205;
    public static final int flag_greenland = 2131231206;
    public static final int flag_grenada = 2131231207;
    public static final int flag_guadeloupe = 2131231208;
    public static final int flag_guam = 2131231209;
    public static final int flag_guatemala = 2131231210;
    public static final int flag_guernsey = 2131231211;
    public static final int flag_guinea = 2131231212;
    public static final int flag_guinea_bissau = 2131231213;
    public static final int flag_guyana = 2131231214;
    public static final int flag_guyane = 2131231215;
    public static final int flag_haiti = 2131231216;
    public static final int flag_honduras = 2131231217;
    public static final int flag_hong_kong = 2131231218;
    public static final int flag_hungary = 2131231219;
    public static final int flag_iceland = 2131231220;
    public static final int flag_india = 2131231221;
    public static final int flag_indonesia = 2131231222;
    public static final int flag_iran = 2131231223;
    public static final int flag_iraq = 2131231224;
    /**
     * Two names sharing a prefix get neighbouring values, 2131231224 and 2131231225. They are
     * separate constants, so a caller must pick one explicitly.
     */
    public static final int flag_iraq_new = 2131231225;
    public static final int flag_ireland = 2131231226;
    public static final int flag_isleof_man = 2131231227;
    public static final int flag_israel = 2131231228;
    public static final int flag_italy = 2131231229;
    public static final int flag_jamaica = 2131231230;
    public static final int flag_japan = 2131231231;
    public static final int flag_jersey = 2131231232;
    public static final int flag_jordan = 2131231233;
    public static final int flag_kazakhstan = 2131231234;
    public static final int flag_kenya = 2131231235;
    public static final int flag_kiribati = 2131231236;
    public static final int flag_kosovo = 2131231237;
    public static final int flag_kuwait = 2131231238;
    public static final int flag_kyrgyzstan = 2131231239;
    public static final int flag_laos = 2131231240;
    public static final int flag_latvia = 2131231241;
    public static final int flag_lebanon = 2131231242;
    public static final int flag_lesotho = 2131231243;
    public static final int flag_liberia = 2131231244;
    public static final int flag_libya = 2131231245;
    public static final int flag_liechtenstein = 2131231246;
    public static final int flag_lithuania = 2131231247;
    public static final int flag_luxembourg = 2131231248;
    public static final int flag_macao = 2131231249;
    public static final int flag_macedonia = 2131231250;
    public static final int flag_madagascar = 2131231251;
    public static final int flag_malawi = 2131231252;
    public static final int flag_malaysia = 2131231253;
    public static final int flag_maldives = 2131231254;
    public static final int flag_mali = 2131231255;
    public static final int flag_malta = 2131231256;
    public static final int flag_marshall_islands = 2131231257;
    public static final int flag_martinique = 2131231258;
    public static final int flag_mauritania = 2131231259;
    public static final int flag_mauritius = 2131231260;
    public static final int flag_mexico = 2131231261;
    public static final int flag_micronesia = 2131231262;
    public static final int flag_moldova = 2131231263;
    public static final int flag_monaco = 2131231264;
    public static final int flag_mongolia = 2131231265;
    public static final int flag_montserrat = 2131231266;
    public static final int flag_morocco = 2131231267;
    public static final int flag_mozambique = 2131231268;
    public static final int flag_myanmar = 2131231269;
    public static final int flag_namibia = 2131231270;
    public static final int flag_nauru = 2131231271;
    public static final int flag_nepal = 2131231272;
    public static final int flag_netherlands = 2131231273;
    public static final int flag_netherlands_antilles = 2131231274;
    public static final int flag_new_caledonia = 2131231275;
    public static final int flag_new_zealand = 2131231276;
    public static final int flag_nicaragua = 2131231277;
    public static final int flag_niger = 2131231278;
    public static final int flag_nigeria = 2131231279;
    public static final int flag_niue = 2131231280;
    public static final int flag_norfolk_island = 2131231281;
    public static final int flag_north_korea = 2131231282;
    public static final int flag_northern_mariana_islands = 2131231283;
    public static final int flag_norway = 2131231284;
    /**
     * This identifier's word order differs from its neighbours, but it is still placed by plain
     * alphabetical order of the full name. That puts it at 2131231285, between 2131231284 and
     * 2131231286.
     */
    public static final int flag_of_montenegro = 2131231285;
    public static final int flag_oman = 2131231286;
    public static final int flag_pakistan = 2131231287;
    public static final int flag_palau = 2131231288;
    public static final int flag_palestine = 2131231289;
    public static final int flag_panama = 2131231290;
    public static final int flag_papua_new_guinea = 2131231291;
    public static final int flag_paraguay = 2131231292;
    public static final int flag_peru = 2131231293;
    public static final int flag_philippines = 2131231294;
    public static final int flag_pitcairn_islands = 2131231295;
    public static final int flag_poland = 2131231296;
    public static final int flag_portugal = 2131231297;
    public static final int flag_puerto_rico = 2131231298;
    public static final int flag_qatar = 2131231299;
    public static final int flag_republic_of_the_congo = 2131231300;
    public static final int flag_romania = 2131231301;
    public static final int flag_russian_federation = 2131231302;
    public static final int flag_rwanda = 2131231303;
    public static final int flag_saint_barthelemy = 2131231304;
    public static final int flag_saint_helena = 2131231305;
    public static final int flag_saint_kitts_and_nevis = 2131231306;
    public static final int flag_saint_lucia = 2131231307;
    public static final int flag_saint_martin = 2131231308;
    public static final int flag_saint_pierre = 2131231309;
    public static final int flag_saint_vicent_and_the_grenadines = 2131231310;
    public static final int flag_samoa = 2131231311;
    public static final int flag_san_marino = 2131231312;
    public static final int flag_sao_tome_and_principe = 2131231313;
    public static final int flag_saudi_arabia = 2131231314;
    public static final int flag_senegal = 2131231315;
    public static final int flag_serbia = 2131231316;
    public static final int flag_serbia_and_montenegro = 2131231317;
    public static final int flag_seychelles = 2131231318;
    public static final int flag_sierra_leone = 2131231319;
    public static final int flag_singapore = 2131231320;
    public static final int flag_sint_maarten = 2131231321;
    public static final int flag_slovakia = 2131231322;
    public static final int flag_slovenia = 2131231323;
    public static final int flag_soloman_islands = 2131231324;
    public static final int flag_somalia = 2131231325;
    public static final int flag_south_africa = 2131231326;
    public static final int flag_south_georgia = 2131231327;
    /**
     * The offset rule still holds this deep into the run. This is the 205th name, and 2131231124 +
     * 204 = 2131231328.
     */
    public static final int flag_south_korea = 2131231328;
    public static final int flag_south_sudan = 2131231329;
    public static final int flag_soviet_union = 2131231330;
    public static final int flag_spain = 2131231331;
    public static final int flag_sri_lanka = 2131231332;
    public static final int flag_sudan = 2131231333;
    public static final int flag_suriname = 2131231334;
    public static final int flag_swaziland = 2131231335;
    public static final int flag_sweden = 2131231336;
    public static final int flag_switzerland = 2131231337;
    public static final int flag_syria = 2131231338;
    public static final int flag_taiwan = 2131231339;
    public static final int flag_tajikistan = 2131231340;
    public static final int flag_tanzania = 2131231341;
    public static final int flag_thailand = 2131231342;
    public static final int flag_tibet = 2131231343;
    public static final int flag_timor_leste = 2131231344;
    public static final int flag_togo = 2131231345;
    public static final int flag_tokelau = 2131231346;
    public static final int flag_tonga = 2131231347;
    /**
     * Takes 2131231348 purely by alphabetical position, between 2131231347 and 2131231349. Nothing
     * in its value marks it out from the entries around it.
     */
    public static final int flag_transparent = 2131231348;
    public static final int flag_trinidad_and_tobago = 2131231349;
    public static final int flag_tunisia = 2131231350;
    public static final int flag_turkey = 2131231351;
    public static final int flag_turkmenistan = 2131231352;
    public static final int flag_turks_and_caicos_islands = 2131231353;
    public static final int flag_tuvalu = 2131231354;
    public static final int flag_uae = 2131231355;
    public static final int flag_uganda = 2131231356;
    public static final int flag_ukraine = 2131231357;
    public static final int flag_united_kingdom = 2131231358;
    public static final int flag_united_states_of_america = 2131231359;
    public static final int flag_uruguay = 2131231360;
    public static final int flag_us_virgin_islands = 2131231361;
    public static final int flag_uzbekistan = 2131231362;
    public static final int flag_vanuatu = 2131231363;
    public static final int flag_vatican_city = 2131231364;
    public static final int flag_venezuela = 2131231365;
    public static final int flag_vietnam = 2131231366;
    public static final int flag_wallis_and_futuna = 2131231367;
    public static final int flag_yemen = 2131231368;
    public static final int flag_zambia = 2131231369;

    /**
     * Final entry of the 247-value run. The blank line above breaks nothing: 2131231369 on the
     * previous name and 2131231370 here are consecutive. The next constant jumps by 46 to
     * 2131231416, so 45 values, 2131231371 to 2131231415, go unnamed.
     */
    public static final int flag_zimbabwe = 2131231370;
    /**
     * This name and the next sort side by side but are far apart in value. 2131231467 − 2131231416
     * = 51, so the 50 numbers between them have no constant here.
     */
    public static final int ic_backspace_black_24dp = 2131231416;
    public static final int ic_clear_black_24dp = 2131231467;
    /**
     * Begins seven consecutive values, 2131231890 to 2131231896. The step up from the previous
     * constant is 2131231890 − 2131231467 = 423. That is the widest gap between neighbouring
     * constants in the class, and it leaves 422 numbers unnamed.
     */
    public static final int notification_action_background = 2131231890;
    public static final int notification_bg = 2131231891;
    public static final int notification_bg_low = 2131231892;
    public static final int notification_bg_low_normal = 2131231893;
    public static final int notification_bg_low_pressed = 2131231894;
    public static final int notification_bg_normal = 2131231895;
    public static final int notification_bg_normal_pressed = 2131231896;
    /**
     * After 2131231896 the numbering skips 2131231897 and 2131231898. It then runs four values,
     * 2131231899 to 2131231902, and alphabetical order of the names still matches numeric order
     * across the skip.
     */
    public static final int notification_icon_background = 2131231899;
    public static final int notification_template_icon_bg = 2131231900;
    public static final int notification_template_icon_low_bg = 2131231901;
    public static final int notification_tile_bg = 2131231902;
    /**
     * Skips 2131231903 and stands at 2131231904. After it, 118 values, 2131231905 through
     * 2131232022, go unnamed before the final pair.
     */
    public static final int notify_panel_notification_icon_bg = 2131231904;
    /**
     * The final pair, 2131232023 and 2131232024, tops the range. Across the class, 353 constants
     * span 2131230940 to 2131232024, a range of 1085 numbers, so 732 of them are unnamed. Summing
     * the gaps traced above gives the same figure: 18 + 3 + 67 + 6 + 45 + 50 + 422 + 2 + 1 + 118 =
     * 732. A name added at the end that keeps the ascending order needs a value above 2131232024.
     */
    public static final int tooltip_frame_dark = 2131232023;
    public static final int tooltip_frame_light = 2131232024;
}
