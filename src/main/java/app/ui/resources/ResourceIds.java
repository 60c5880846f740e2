/*
 * Supplies fixed lookup data for reading styled view attributes. The two ATTR fields name theme
 * attributes from AppCompat and Material. Each STYLEABLE array is an ordered list of attribute
 * ids, and each INDEX field is a position inside one of those lists. The class has no methods and
 * no instances, so callers only read its static fields. Every INDEX and STYLEABLE value is a
 * literal set in one static block, and an INDEX value only makes sense against the array it was
 * counted in, because the same id sits at different positions in different arrays.
 */
package app.ui.resources;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public abstract class ResourceIds {
    /**
     * The theme attributes that ThemeOverlayHelper reads: AppCompat's theme and Material's theme
     * overlay.
     */
    public static final int ATTR_THEME_OVERLAY = androidx.appcompat.R.attr.theme;
    /**
     * Both ATTR values are copied from the AppCompat and Material R classes by their own
     * declarations, which run before the static block because they come first in the text. Unlike
     * every other field here they are not literals, so their numbers follow whatever those
     * libraries assign.
     */
    public static final int ATTR_STYLE_OVERLAY = com.google.android.material.R.attr.materialThemeOverlay;

    /**
     * INDEX fields are blank finals: each gets exactly one assignment in the static block, and
     * Java refuses to compile if a declared one is left unassigned or is assigned twice. They are
     * set there rather than by a constant expression, so they are not compile-time constants: they
     * cannot serve as switch case labels, and every read goes through this class at run time.
     * Values run from 0 to 73 and repeat freely, since each counts positions in its own array.
     */
    public static final int INDEX_1;
    public static final int INDEX_2;
    public static final int INDEX_3;
    public static final int INDEX_4;
    public static final int INDEX_5;
    public static final int INDEX_6;
    public static final int INDEX_7;
    public static final int INDEX_8;
    public static final int INDEX_9;
    public static final int INDEX_10;
    public static final int INDEX_11;
    public static final int INDEX_12;
    public static final int INDEX_13;
    public static final int INDEX_14;
    public static final int INDEX_15;
    public static final int INDEX_16;
    public static final int INDEX_17;
    public static final int INDEX_18;
    public static final int INDEX_19;
    public static final int INDEX_20;
    public static final int INDEX_21;
    public static final int INDEX_22;
    public static final int INDEX_23;
    public static final int INDEX_24;
    public static final int INDEX_25;
    public static final int INDEX_26;
    public static final int INDEX_27;
    public static final int INDEX_28;
    public static final int INDEX_29;
    public static final int INDEX_30;
    public static final int INDEX_31;
    public static final int INDEX_32;
    public static final int INDEX_33;
    public static final int INDEX_34;
    public static final int INDEX_35;
    public static final int INDEX_36;
    public static final int INDEX_37;
    public static final int INDEX_38;
    public static final int INDEX_39;
    public static final int INDEX_40;
    public static final int INDEX_41;
    public static final int INDEX_42;
    public static final int INDEX_43;
    public static final int INDEX_44;
    public static final int INDEX_45;
    public static final int INDEX_46;
    public static final int INDEX_47;
    public static final int INDEX_48;
    public static final int INDEX_49;
    public static final int INDEX_50;
    public static final int INDEX_51;
    public static final int INDEX_52;
    public static final int INDEX_53;
    public static final int INDEX_54;
    public static final int INDEX_55;
    public static final int INDEX_56;
    public static final int INDEX_57;
    public static final int INDEX_58;
    public static final int INDEX_59;
    public static final int INDEX_60;
    public static final int INDEX_61;
    public static final int INDEX_62;
    public static final int INDEX_63;
    public static final int INDEX_64;
    public static final int INDEX_65;
    public static final int INDEX_66;
    public static final int INDEX_67;
    public static final int INDEX_68;
    public static final int INDEX_69;
    public static final int INDEX_70;
    public static final int INDEX_71;
    public static final int INDEX_72;
    public static final int INDEX_73;
    public static final int INDEX_74;
    public static final int INDEX_75;
    public static final int INDEX_76;
    public static final int INDEX_77;
    public static final int INDEX_78;
    public static final int INDEX_79;
    public static final int INDEX_80;
    public static final int INDEX_81;
    public static final int INDEX_82;
    public static final int INDEX_83;
    public static final int INDEX_84;
    public static final int INDEX_85;
    public static final int INDEX_86;
    public static final int INDEX_87;
    public static final int INDEX_88;
    public static final int INDEX_89;
    public static final int INDEX_90;
    public static final int INDEX_91;
    public static final int INDEX_92;
    public static final int INDEX_93;
    public static final int INDEX_94;
    public static final int INDEX_95;
    public static final int INDEX_96;
    public static final int INDEX_97;
    public static final int INDEX_98;
    public static final int INDEX_99;
    public static final int INDEX_100;
    public static final int INDEX_101;
    public static final int INDEX_102;
    public static final int INDEX_103;
    public static final int INDEX_104;
    public static final int INDEX_105;
    public static final int INDEX_106;
    public static final int INDEX_107;
    public static final int INDEX_108;
    public static final int INDEX_109;
    public static final int INDEX_110;
    public static final int INDEX_111;
    public static final int INDEX_112;
    public static final int INDEX_113;
    public static final int INDEX_114;
    public static final int INDEX_115;
    public static final int INDEX_116;
    public static final int INDEX_117;
    public static final int INDEX_118;
    public static final int INDEX_119;
    public static final int INDEX_120;
    public static final int INDEX_121;
    public static final int INDEX_122;
    public static final int INDEX_123;
    public static final int INDEX_124;
    public static final int INDEX_125;
    public static final int INDEX_126;
    public static final int INDEX_127;
    public static final int INDEX_128;
    public static final int INDEX_129;
    public static final int INDEX_130;
    public static final int INDEX_131;
    public static final int INDEX_132;
    public static final int INDEX_133;
    public static final int INDEX_134;
    public static final int INDEX_135;
    public static final int INDEX_136;
    public static final int INDEX_137;
    public static final int INDEX_138;
    public static final int INDEX_139;
    public static final int INDEX_140;
    public static final int INDEX_141;
    public static final int INDEX_142;
    public static final int INDEX_143;
    public static final int INDEX_144;
    public static final int INDEX_145;
    public static final int INDEX_146;
    public static final int INDEX_147;
    public static final int INDEX_148;
    public static final int INDEX_149;
    public static final int INDEX_150;
    public static final int INDEX_151;
    public static final int INDEX_152;
    public static final int INDEX_153;
    public static final int INDEX_154;
    public static final int INDEX_155;
    public static final int INDEX_156;
    public static final int INDEX_157;
    public static final int INDEX_158;
    public static final int INDEX_159;
    public static final int INDEX_160;
    public static final int INDEX_161;
    public static final int INDEX_162;
    public static final int INDEX_163;
    public static final int INDEX_164;
    public static final int INDEX_165;
    public static final int INDEX_166;
    public static final int INDEX_167;
    public static final int INDEX_168;
    public static final int INDEX_169;
    public static final int INDEX_170;
    public static final int INDEX_171;
    public static final int INDEX_172;
    public static final int INDEX_173;
    public static final int INDEX_174;
    public static final int INDEX_175;
    public static final int INDEX_176;
    public static final int INDEX_177;
    public static final int INDEX_178;
    public static final int INDEX_179;
    public static final int INDEX_180;
    public static final int INDEX_181;
    public static final int INDEX_182;
    public static final int INDEX_183;
    public static final int INDEX_184;
    public static final int INDEX_185;
    public static final int INDEX_186;
    public static final int INDEX_187;
    public static final int INDEX_188;
    public static final int INDEX_189;
    public static final int INDEX_190;
    public static final int INDEX_191;
    public static final int INDEX_192;
    public static final int INDEX_193;
    public static final int INDEX_194;
    public static final int INDEX_195;
    public static final int INDEX_196;
    public static final int INDEX_197;
    public static final int INDEX_198;
    public static final int INDEX_199;
    public static final int INDEX_200;
    public static final int INDEX_201;
    public static final int INDEX_202;
    public static final int INDEX_203;
    public static final int INDEX_204;
    public static final int INDEX_205;
    public static final int INDEX_206;
    public static final int INDEX_207;
    public static final int INDEX_208;
    public static final int INDEX_209;
    public static final int INDEX_210;
    public static final int INDEX_211;
    public static final int INDEX_212;
    public static final int INDEX_213;
    public static final int INDEX_214;
    public static final int INDEX_215;
    public static final int INDEX_216;
    public static final int INDEX_217;
    public static final int INDEX_218;
    public static final int INDEX_219;
    public static final int INDEX_220;
    public static final int INDEX_221;
    public static final int INDEX_222;
    public static final int INDEX_223;
    public static final int INDEX_224;
    public static final int INDEX_225;
    public static final int INDEX_226;
    public static final int INDEX_227;
    public static final int INDEX_228;
    public static final int INDEX_229;
    public static final int INDEX_230;
    public static final int INDEX_231;
    public static final int INDEX_232;
    public static final int INDEX_233;
    public static final int INDEX_234;
    public static final int INDEX_235;
    public static final int INDEX_236;
    public static final int INDEX_237;
    public static final int INDEX_238;
    public static final int INDEX_239;
    public static final int INDEX_240;
    public static final int INDEX_241;
    public static final int INDEX_242;
    public static final int INDEX_243;
    public static final int INDEX_244;
    public static final int INDEX_245;
    public static final int INDEX_246;
    public static final int INDEX_247;
    public static final int INDEX_248;
    public static final int INDEX_249;
    public static final int INDEX_250;
    public static final int INDEX_251;
    public static final int INDEX_252;
    public static final int INDEX_253;
    public static final int INDEX_254;
    public static final int INDEX_255;
    public static final int INDEX_256;
    public static final int INDEX_257;
    public static final int INDEX_258;
    public static final int INDEX_259;
    public static final int INDEX_260;
    public static final int INDEX_261;
    public static final int INDEX_262;
    public static final int INDEX_263;
    public static final int INDEX_264;
    public static final int INDEX_265;
    public static final int INDEX_266;
    public static final int INDEX_267;
    public static final int INDEX_268;
    public static final int INDEX_269;
    public static final int INDEX_270;
    public static final int INDEX_271;
    public static final int INDEX_272;
    public static final int INDEX_273;
    public static final int INDEX_274;
    public static final int INDEX_275;
    public static final int INDEX_276;
    public static final int INDEX_277;
    public static final int INDEX_278;
    public static final int INDEX_279;
    public static final int INDEX_280;
    public static final int INDEX_281;
    public static final int INDEX_282;
    public static final int INDEX_283;
    public static final int INDEX_284;
    public static final int INDEX_285;
    public static final int INDEX_286;
    public static final int INDEX_287;
    public static final int INDEX_288;
    public static final int INDEX_289;
    public static final int INDEX_290;
    public static final int INDEX_291;
    public static final int INDEX_292;
    public static final int INDEX_293;
    public static final int INDEX_294;
    public static final int INDEX_295;
    public static final int INDEX_296;
    public static final int INDEX_297;
    public static final int INDEX_298;
    public static final int INDEX_299;
    public static final int INDEX_300;
    public static final int INDEX_301;
    public static final int INDEX_302;
    public static final int INDEX_303;
    public static final int INDEX_304;
    public static final int INDEX_305;
    public static final int INDEX_306;
    public static final int INDEX_307;
    public static final int INDEX_308;
    public static final int INDEX_309;
    public static final int INDEX_310;
    public static final int INDEX_311;
    public static final int INDEX_312;
    public static final int INDEX_313;
    public static final int INDEX_314;
    public static final int INDEX_315;
    public static final int INDEX_316;
    public static final int INDEX_317;
    public static final int INDEX_318;
    public static final int INDEX_319;
    public static final int INDEX_320;
    public static final int INDEX_321;
    public static final int INDEX_322;
    public static final int INDEX_323;
    public static final int INDEX_324;
    public static final int INDEX_325;
    public static final int INDEX_326;
    public static final int INDEX_327;
    public static final int INDEX_328;
    public static final int INDEX_329;
    public static final int INDEX_330;
    public static final int INDEX_331;
    public static final int INDEX_332;
    public static final int INDEX_333;
    public static final int INDEX_334;
    public static final int INDEX_335;
    public static final int INDEX_336;
    public static final int INDEX_337;
    public static final int INDEX_338;
    public static final int INDEX_339;
    public static final int INDEX_340;
    public static final int INDEX_341;
    public static final int INDEX_342;
    public static final int INDEX_343;
    public static final int INDEX_344;
    public static final int INDEX_345;
    public static final int INDEX_346;
    public static final int INDEX_347;
    public static final int INDEX_348;
    public static final int INDEX_349;
    public static final int INDEX_350;
    public static final int INDEX_351;
    public static final int INDEX_352;
    public static final int INDEX_353;
    public static final int INDEX_354;
    public static final int INDEX_355;
    public static final int INDEX_356;
    public static final int INDEX_357;
    public static final int INDEX_358;
    public static final int INDEX_359;
    public static final int INDEX_360;
    public static final int INDEX_361;
    public static final int INDEX_362;
    public static final int INDEX_363;
    public static final int INDEX_364;
    public static final int INDEX_365;
    public static final int INDEX_366;
    public static final int INDEX_367;
    public static final int INDEX_368;
    public static final int INDEX_369;
    public static final int INDEX_370;
    public static final int INDEX_371;
    public static final int INDEX_372;
    public static final int INDEX_373;
    public static final int INDEX_374;
    public static final int INDEX_375;
    public static final int INDEX_376;
    public static final int INDEX_377;
    public static final int INDEX_378;
    public static final int INDEX_379;
    public static final int INDEX_380;
    public static final int INDEX_381;
    public static final int INDEX_382;
    public static final int INDEX_383;
    public static final int INDEX_384;
    public static final int INDEX_385;
    public static final int INDEX_386;
    public static final int INDEX_387;
    public static final int INDEX_388;
    public static final int INDEX_389;
    public static final int INDEX_390;
    public static final int INDEX_391;
    public static final int INDEX_392;
    public static final int INDEX_393;
    public static final int INDEX_394;
    public static final int INDEX_395;
    public static final int INDEX_396;
    public static final int INDEX_397;
    public static final int INDEX_398;
    public static final int INDEX_399;
    public static final int INDEX_400;
    public static final int INDEX_401;
    public static final int INDEX_402;
    public static final int INDEX_403;
    public static final int INDEX_404;
    public static final int INDEX_405;
    public static final int INDEX_406;
    public static final int INDEX_407;
    public static final int INDEX_408;
    public static final int INDEX_409;
    public static final int INDEX_410;
    public static final int INDEX_411;
    public static final int INDEX_412;
    public static final int INDEX_413;
    public static final int INDEX_414;
    public static final int INDEX_415;
    public static final int INDEX_416;
    public static final int INDEX_417;
    public static final int INDEX_418;
    public static final int INDEX_419;
    public static final int INDEX_420;
    /**
     * INDEX_421 is the last of the 421 index fields. A new index goes after it and needs its own
     * assignment in the static block, which may sit anywhere there because no INDEX value depends
     * on another field.
     */
    public static final int INDEX_421;
    /**
     * Each STYLEABLE field is a final reference to an int array, but final does not freeze the
     * elements. Any code that writes into one of these arrays changes it for every other reader,
     * since all share the single instance made in the static block, so a reader that needs an
     * altered list must work on a copy.
     */
    public static final int[] STYLEABLE_1;
    public static final int[] STYLEABLE_2;
    public static final int[] STYLEABLE_3;
    public static final int[] STYLEABLE_4;
    public static final int[] STYLEABLE_5;
    public static final int[] STYLEABLE_6;
    public static final int[] STYLEABLE_7;
    public static final int[] STYLEABLE_8;
    public static final int[] STYLEABLE_9;
    public static final int[] STYLEABLE_10;
    public static final int[] STYLEABLE_11;
    public static final int[] STYLEABLE_12;
    public static final int[] STYLEABLE_13;
    public static final int[] STYLEABLE_14;
    public static final int[] STYLEABLE_15;
    public static final int[] STYLEABLE_16;
    public static final int[] STYLEABLE_17;
    public static final int[] STYLEABLE_18;
    public static final int[] STYLEABLE_19;
    public static final int[] STYLEABLE_20;
    public static final int[] STYLEABLE_21;
    public static final int[] STYLEABLE_22;
    public static final int[] STYLEABLE_23;
    public static final int[] STYLEABLE_24;
    public static final int[] STYLEABLE_25;
    public static final int[] STYLEABLE_26;
    public static final int[] STYLEABLE_27;
    public static final int[] STYLEABLE_28;
    public static final int[] STYLEABLE_29;
    public static final int[] STYLEABLE_30;
    public static final int[] STYLEABLE_31;
    public static final int[] STYLEABLE_32;
    public static final int[] STYLEABLE_33;
    public static final int[] STYLEABLE_34;
    public static final int[] STYLEABLE_35;
    public static final int[] STYLEABLE_36;
    public static final int[] STYLEABLE_37;
    public static final int[] STYLEABLE_38;
    public static final int[] STYLEABLE_39;
    public static final int[] STYLEABLE_40;
    public static final int[] STYLEABLE_41;
    public static final int[] STYLEABLE_42;
    public static final int[] STYLEABLE_43;
    public static final int[] STYLEABLE_44;
    public static final int[] STYLEABLE_45;
    public static final int[] STYLEABLE_46;
    public static final int[] STYLEABLE_47;
    public static final int[] STYLEABLE_48;
    public static final int[] STYLEABLE_49;
    public static final int[] STYLEABLE_50;
    public static final int[] STYLEABLE_51;
    public static final int[] STYLEABLE_52;
    public static final int[] STYLEABLE_53;
    public static final int[] STYLEABLE_54;
    public static final int[] STYLEABLE_55;
    public static final int[] STYLEABLE_56;
    public static final int[] STYLEABLE_57;
    public static final int[] STYLEABLE_58;
    public static final int[] STYLEABLE_59;
    public static final int[] STYLEABLE_60;
    public static final int[] STYLEABLE_61;
    public static final int[] STYLEABLE_62;
    public static final int[] STYLEABLE_63;
    public static final int[] STYLEABLE_64;
    public static final int[] STYLEABLE_65;
    public static final int[] STYLEABLE_66;
    public static final int[] STYLEABLE_67;
    public static final int[] STYLEABLE_68;
    public static final int[] STYLEABLE_69;
    public static final int[] STYLEABLE_70;
    public static final int[] STYLEABLE_71;
    public static final int[] STYLEABLE_72;
    public static final int[] STYLEABLE_73;
    public static final int[] STYLEABLE_74;
    public static final int[] STYLEABLE_75;
    public static final int[] STYLEABLE_76;
    public static final int[] STYLEABLE_77;
    public static final int[] STYLEABLE_78;
    public static final int[] STYLEABLE_79;
    public static final int[] STYLEABLE_80;
    public static final int[] STYLEABLE_81;
    public static final int[] STYLEABLE_82;
    public static final int[] STYLEABLE_83;
    public static final int[] STYLEABLE_84;
    public static final int[] STYLEABLE_85;
    public static final int[] STYLEABLE_86;
    public static final int[] STYLEABLE_87;
    public static final int[] STYLEABLE_88;
    public static final int[] STYLEABLE_89;
    public static final int[] STYLEABLE_90;
    public static final int[] STYLEABLE_91;
    public static final int[] STYLEABLE_92;
    public static final int[] STYLEABLE_93;
    public static final int[] STYLEABLE_94;
    public static final int[] STYLEABLE_95;
    public static final int[] STYLEABLE_96;
    public static final int[] STYLEABLE_97;
    public static final int[] STYLEABLE_98;
    public static final int[] STYLEABLE_99;
    public static final int[] STYLEABLE_100;
    public static final int[] STYLEABLE_101;
    public static final int[] STYLEABLE_102;
    public static final int[] STYLEABLE_103;
    public static final int[] STYLEABLE_104;
    public static final int[] STYLEABLE_105;
    public static final int[] STYLEABLE_106;
    public static final int[] STYLEABLE_107;
    public static final int[] STYLEABLE_108;
    public static final int[] STYLEABLE_109;
    public static final int[] STYLEABLE_110;
    public static final int[] STYLEABLE_111;
    public static final int[] STYLEABLE_112;
    public static final int[] STYLEABLE_113;
    public static final int[] STYLEABLE_114;
    public static final int[] STYLEABLE_115;
    public static final int[] STYLEABLE_116;
    public static final int[] STYLEABLE_117;
    public static final int[] STYLEABLE_118;
    public static final int[] STYLEABLE_119;
    public static final int[] STYLEABLE_120;
    public static final int[] STYLEABLE_121;
    public static final int[] STYLEABLE_122;
    public static final int[] STYLEABLE_123;
    public static final int[] STYLEABLE_124;
    public static final int[] STYLEABLE_125;
    public static final int[] STYLEABLE_126;
    public static final int[] STYLEABLE_127;
    public static final int[] STYLEABLE_128;
    public static final int[] STYLEABLE_129;
    public static final int[] STYLEABLE_130;
    public static final int[] STYLEABLE_131;
    public static final int[] STYLEABLE_132;
    public static final int[] STYLEABLE_133;
    public static final int[] STYLEABLE_134;
    public static final int[] STYLEABLE_135;
    public static final int[] STYLEABLE_136;
    public static final int[] STYLEABLE_137;
    public static final int[] STYLEABLE_138;
    public static final int[] STYLEABLE_139;
    public static final int[] STYLEABLE_140;
    public static final int[] STYLEABLE_141;
    public static final int[] STYLEABLE_142;
    /**
     * STYLEABLE_143 closes the 143 array fields. As with the indices, each one needs exactly one
     * assignment in the static block for the class to compile.
     */
    public static final int[] STYLEABLE_143;

    static {
        // Runs once, when the JVM initializes the class, and the JVM makes other threads wait
        // until it finishes, so no reader sees a half-filled table. All 421 indices are plain int
        // literals assigned before the 143 arrays. That order carries no meaning, since no
        // assignment reads another field.
        INDEX_1 = 3;
        INDEX_2 = 25;
        INDEX_3 = 23;
        INDEX_4 = 7;
        INDEX_5 = 4;
        INDEX_6 = 7;
        INDEX_7 = 15;
        // 69 is among the largest positions here and is usable only with an array of at least 70
        // entries. Most arrays in this class are far shorter: STYLEABLE_5 has 6 entries, so
        // reading STYLEABLE_5[69] would throw ArrayIndexOutOfBoundsException.
        INDEX_8 = 69;
        INDEX_9 = 4;
        INDEX_10 = 26;
        // Position 0 is valid for every non-empty array, including single-entry ones such as
        // STYLEABLE_2 or STYLEABLE_25. It is not valid for the empty STYLEABLE_4 and STYLEABLE_14,
        // where even index 0 is out of range.
        INDEX_11 = 0;
        INDEX_12 = 8;
        INDEX_13 = 5;
        INDEX_14 = 8;
        INDEX_15 = 16;
        INDEX_16 = 70;
        INDEX_17 = 5;
        INDEX_18 = 27;
        // Equal numbers in different INDEX fields (INDEX_11 and INDEX_19 are both 0) need not name
        // the same attribute. Position 0 holds 2130968662 in STYLEABLE_1 but 16842931 in
        // STYLEABLE_2, so the value alone cannot tell which attribute is meant.
        INDEX_19 = 0;
        INDEX_20 = 1;
        INDEX_21 = 9;
        INDEX_22 = 6;
        INDEX_23 = 9;
        INDEX_24 = 17;
        INDEX_25 = 71;
        INDEX_26 = 6;
        INDEX_27 = 28;
        INDEX_28 = 1;
        INDEX_29 = 2;
        INDEX_30 = 7;
        INDEX_31 = 10;
        INDEX_32 = 18;
        INDEX_33 = 72;
        INDEX_34 = 7;
        INDEX_35 = 29;
        INDEX_36 = 3;
        INDEX_37 = 0;
        INDEX_38 = 8;
        INDEX_39 = 11;
        INDEX_40 = 19;
        // 73 is the largest value assigned to any INDEX field, so it needs an array of at least 74
        // entries. STYLEABLE_133 holds exactly 74 and ends at position 73, while the longest
        // lists, such as STYLEABLE_19 and STYLEABLE_39, reach further.
        INDEX_41 = 73;
        INDEX_42 = 8;
        INDEX_43 = 30;
        INDEX_44 = 4;
        INDEX_45 = 1;
        INDEX_46 = 9;
        INDEX_47 = 12;
        INDEX_48 = 20;
        INDEX_49 = 0;
        INDEX_50 = 9;
        INDEX_51 = 31;
        INDEX_52 = 5;
        INDEX_53 = 2;
        INDEX_54 = 13;
        INDEX_55 = 21;
        INDEX_56 = 0;
        INDEX_57 = 1;
        INDEX_58 = 10;
        INDEX_59 = 32;
        INDEX_60 = 6;
        INDEX_61 = 3;
        INDEX_62 = 0;
        INDEX_63 = 0;
        INDEX_64 = 14;
        INDEX_65 = 22;
        INDEX_66 = 1;
        INDEX_67 = 2;
        INDEX_68 = 11;
        INDEX_69 = 33;
        INDEX_70 = 4;
        INDEX_71 = 1;
        INDEX_72 = 1;
        INDEX_73 = 15;
        INDEX_74 = 23;
        INDEX_75 = 2;
        INDEX_76 = 3;
        INDEX_77 = 12;
        INDEX_78 = 34;
        INDEX_79 = 0;
        INDEX_80 = 5;
        INDEX_81 = 2;
        INDEX_82 = 2;
        INDEX_83 = 16;
        INDEX_84 = 24;
        INDEX_85 = 4;
        INDEX_86 = 13;
        INDEX_87 = 35;
        INDEX_88 = 1;
        INDEX_89 = 6;
        INDEX_90 = 3;
        INDEX_91 = 3;
        INDEX_92 = 17;
        INDEX_93 = 25;
        INDEX_94 = 5;
        INDEX_95 = 14;
        INDEX_96 = 36;
        INDEX_97 = 2;
        INDEX_98 = 7;
        INDEX_99 = 4;
        INDEX_100 = 4;
        INDEX_101 = 18;
        INDEX_102 = 26;
        INDEX_103 = 6;
        INDEX_104 = 15;
        INDEX_105 = 37;
        INDEX_106 = 3;
        INDEX_107 = 11;
        INDEX_108 = 5;
        INDEX_109 = 19;
        INDEX_110 = 27;
        INDEX_111 = 7;
        INDEX_112 = 16;
        INDEX_113 = 39;
        INDEX_114 = 4;
        INDEX_115 = 12;
        INDEX_116 = 0;
        INDEX_117 = 6;
        INDEX_118 = 20;
        INDEX_119 = 28;
        INDEX_120 = 8;
        INDEX_121 = 17;
        INDEX_122 = 40;
        INDEX_123 = 5;
        INDEX_124 = 1;
        INDEX_125 = 9;
        INDEX_126 = 21;
        INDEX_127 = 29;
        INDEX_128 = 9;
        INDEX_129 = 18;
        INDEX_130 = 41;
        INDEX_131 = 6;
        INDEX_132 = 0;
        INDEX_133 = 2;
        INDEX_134 = 10;
        INDEX_135 = 22;
        INDEX_136 = 30;
        INDEX_137 = 10;
        INDEX_138 = 19;
        INDEX_139 = 7;
        INDEX_140 = 1;
        INDEX_141 = 3;
        INDEX_142 = 23;
        INDEX_143 = 31;
        INDEX_144 = 11;
        INDEX_145 = 20;
        INDEX_146 = 0;
        INDEX_147 = 8;
        INDEX_148 = 2;
        INDEX_149 = 4;
        INDEX_150 = 2;
        INDEX_151 = 24;
        INDEX_152 = 32;
        INDEX_153 = 12;
        INDEX_154 = 21;
        INDEX_155 = 0;
        INDEX_156 = 1;
        INDEX_157 = 9;
        INDEX_158 = 3;
        INDEX_159 = 5;
        INDEX_160 = 3;
        INDEX_161 = 25;
        INDEX_162 = 33;
        INDEX_163 = 13;
        INDEX_164 = 23;
        INDEX_165 = 1;
        INDEX_166 = 10;
        INDEX_167 = 4;
        INDEX_168 = 6;
        INDEX_169 = 4;
        INDEX_170 = 26;
        INDEX_171 = 34;
        INDEX_172 = 14;
        INDEX_173 = 2;
        INDEX_174 = 11;
        INDEX_175 = 6;
        INDEX_176 = 7;
        INDEX_177 = 5;
        INDEX_178 = 35;
        INDEX_179 = 15;
        INDEX_180 = 0;
        INDEX_181 = 12;
        INDEX_182 = 7;
        INDEX_183 = 8;
        INDEX_184 = 6;
        INDEX_185 = 0;
        INDEX_186 = 36;
        INDEX_187 = 16;
        INDEX_188 = 0;
        INDEX_189 = 13;
        INDEX_190 = 8;
        INDEX_191 = 9;
        INDEX_192 = 1;
        INDEX_193 = 37;
        INDEX_194 = 17;
        INDEX_195 = 3;
        INDEX_196 = 1;
        INDEX_197 = 14;
        INDEX_198 = 9;
        INDEX_199 = 10;
        INDEX_200 = 2;
        INDEX_201 = 38;
        INDEX_202 = 18;
        INDEX_203 = 15;
        INDEX_204 = 10;
        INDEX_205 = 11;
        INDEX_206 = 3;
        INDEX_207 = 39;
        INDEX_208 = 19;
        INDEX_209 = 0;
        INDEX_210 = 0;
        INDEX_211 = 16;
        INDEX_212 = 12;
        INDEX_213 = 0;
        INDEX_214 = 4;
        INDEX_215 = 40;
        INDEX_216 = 20;
        INDEX_217 = 1;
        INDEX_218 = 0;
        INDEX_219 = 19;
        INDEX_220 = 13;
        INDEX_221 = 1;
        INDEX_222 = 5;
        INDEX_223 = 41;
        INDEX_224 = 21;
        INDEX_225 = 2;
        INDEX_226 = 1;
        INDEX_227 = 20;
        INDEX_228 = 14;
        INDEX_229 = 2;
        INDEX_230 = 6;
        INDEX_231 = 42;
        INDEX_232 = 22;
        INDEX_233 = 0;
        INDEX_234 = 2;
        INDEX_235 = 21;
        INDEX_236 = 0;
        INDEX_237 = 15;
        INDEX_238 = 3;
        INDEX_239 = 7;
        INDEX_240 = 43;
        INDEX_241 = 23;
        INDEX_242 = 1;
        INDEX_243 = 0;
        INDEX_244 = 1;
        INDEX_245 = 4;
        INDEX_246 = 8;
        INDEX_247 = 44;
        INDEX_248 = 24;
        INDEX_249 = 3;
        INDEX_250 = 1;
        INDEX_251 = 0;
        INDEX_252 = 5;
        INDEX_253 = 9;
        INDEX_254 = 45;
        INDEX_255 = 25;
        INDEX_256 = 4;
        INDEX_257 = 2;
        INDEX_258 = 1;
        INDEX_259 = 0;
        INDEX_260 = 6;
        INDEX_261 = 10;
        INDEX_262 = 46;
        INDEX_263 = 26;
        INDEX_264 = 5;
        INDEX_265 = 3;
        INDEX_266 = 2;
        INDEX_267 = 1;
        INDEX_268 = 7;
        INDEX_269 = 12;
        INDEX_270 = 47;
        INDEX_271 = 6;
        INDEX_272 = 4;
        INDEX_273 = 3;
        INDEX_274 = 8;
        INDEX_275 = 14;
        INDEX_276 = 48;
        INDEX_277 = 1;
        INDEX_278 = 7;
        INDEX_279 = 5;
        INDEX_280 = 9;
        INDEX_281 = 49;
        INDEX_282 = 2;
        INDEX_283 = 8;
        INDEX_284 = 6;
        INDEX_285 = 1;
        INDEX_286 = 0;
        INDEX_287 = 0;
        INDEX_288 = 50;
        INDEX_289 = 3;
        INDEX_290 = 9;
        INDEX_291 = 7;
        INDEX_292 = 2;
        INDEX_293 = 1;
        INDEX_294 = 51;
        INDEX_295 = 0;
        INDEX_296 = 4;
        INDEX_297 = 10;
        INDEX_298 = 8;
        INDEX_299 = 3;
        INDEX_300 = 2;
        INDEX_301 = 0;
        INDEX_302 = 0;
        // 52 is out of range for most arrays here, for example STYLEABLE_30 with 42 entries (last
        // position 41), but it is in range for STYLEABLE_133 with 74.
        INDEX_303 = 52;
        INDEX_304 = 1;
        INDEX_305 = 5;
        INDEX_306 = 11;
        INDEX_307 = 9;
        INDEX_308 = 4;
        INDEX_309 = 1;
        INDEX_310 = 53;
        INDEX_311 = 2;
        INDEX_312 = 6;
        INDEX_313 = 12;
        INDEX_314 = 10;
        INDEX_315 = 5;
        INDEX_316 = 0;
        INDEX_317 = 2;
        INDEX_318 = 54;
        INDEX_319 = 3;
        INDEX_320 = 7;
        INDEX_321 = 13;
        INDEX_322 = 11;
        INDEX_323 = 7;
        INDEX_324 = 1;
        INDEX_325 = 3;
        INDEX_326 = 55;
        INDEX_327 = 4;
        INDEX_328 = 8;
        INDEX_329 = 14;
        INDEX_330 = 12;
        INDEX_331 = 8;
        INDEX_332 = 2;
        INDEX_333 = 0;
        INDEX_334 = 4;
        INDEX_335 = 56;
        INDEX_336 = 5;
        INDEX_337 = 9;
        INDEX_338 = 15;
        INDEX_339 = 13;
        INDEX_340 = 9;
        INDEX_341 = 0;
        INDEX_342 = 5;
        INDEX_343 = 57;
        INDEX_344 = 6;
        INDEX_345 = 16;
        INDEX_346 = 14;
        INDEX_347 = 10;
        INDEX_348 = 6;
        INDEX_349 = 58;
        INDEX_350 = 7;
        INDEX_351 = 17;
        INDEX_352 = 15;
        INDEX_353 = 0;
        INDEX_354 = 0;
        INDEX_355 = 7;
        INDEX_356 = 59;
        INDEX_357 = 8;
        INDEX_358 = 0;
        INDEX_359 = 18;
        INDEX_360 = 16;
        INDEX_361 = 0;
        INDEX_362 = 1;
        INDEX_363 = 0;
        INDEX_364 = 8;
        INDEX_365 = 60;
        INDEX_366 = 1;
        INDEX_367 = 19;
        INDEX_368 = 17;
        INDEX_369 = 0;
        INDEX_370 = 1;
        INDEX_371 = 2;
        INDEX_372 = 1;
        INDEX_373 = 9;
        INDEX_374 = 61;
        INDEX_375 = 2;
        INDEX_376 = 20;
        INDEX_377 = 18;
        INDEX_378 = 1;
        INDEX_379 = 2;
        INDEX_380 = 3;
        INDEX_381 = 2;
        INDEX_382 = 10;
        INDEX_383 = 64;
        INDEX_384 = 0;
        INDEX_385 = 21;
        INDEX_386 = 19;
        INDEX_387 = 2;
        INDEX_388 = 3;
        INDEX_389 = 4;
        INDEX_390 = 0;
        INDEX_391 = 3;
        INDEX_392 = 11;
        INDEX_393 = 65;
        INDEX_394 = 1;
        INDEX_395 = 0;
        INDEX_396 = 22;
        INDEX_397 = 20;
        INDEX_398 = 3;
        INDEX_399 = 4;
        INDEX_400 = 1;
        INDEX_401 = 4;
        INDEX_402 = 12;
        INDEX_403 = 66;
        INDEX_404 = 2;
        INDEX_405 = 1;
        INDEX_406 = 23;
        INDEX_407 = 21;
        INDEX_408 = 4;
        INDEX_409 = 5;
        INDEX_410 = 2;
        INDEX_411 = 5;
        INDEX_412 = 13;
        INDEX_413 = 67;
        INDEX_414 = 2;
        INDEX_415 = 24;
        INDEX_416 = 22;
        INDEX_417 = 6;
        INDEX_418 = 3;
        INDEX_419 = 6;
        INDEX_420 = 14;
        // The index assignments end here and the array assignments begin. No INDEX value is
        // computed from an array's length or contents, so when an array changes, every position
        // that counts into it has to be recounted by hand.
        INDEX_421 = 68;
        // 29 entries, positions 0 to 28, in ascending numeric order, as in every list here. A new
        // id placed in its sorted slot shifts each later entry up by one, so every index counted
        // against this array that points at or past that slot must grow by one. For example,
        // 2130969024, now at position 12, would move to 13 if an id were inserted at position 3.
        STYLEABLE_1 = new int[]{2130968662, 2130968669, 2130968670, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917,
                2130968918, 2130968961, 2130968989, 2130968990, 2130969024, 2130969149, 2130969157, 2130969165,
                2130969166, 2130969170, 2130969190, 2130969215, 2130969342, 2130969474, 2130969532, 2130969551,
                2130969552, 2130969708, 2130969712, 2130969858, 2130969872};
        // A single-entry list, so 0 is its only valid position. The same id, 16842931, also opens
        // STYLEABLE_44, STYLEABLE_69 and STYLEABLE_102 at position 0, yet those arrays differ
        // after it, so positions from 1 on are not interchangeable among them.
        STYLEABLE_2 = new int[]{16842931};
        STYLEABLE_3 = new int[]{16843071};
        // An empty list rather than null. Its length is 0, so loops over it do nothing, but any
        // read such as STYLEABLE_4[0] throws ArrayIndexOutOfBoundsException, and no INDEX value
        // can be used with it.
        STYLEABLE_4 = new int[0];
        // Shares its first two ids with STYLEABLE_1 at the same positions 0 and 1. At position 2,
        // though, it holds 2130968828 where STYLEABLE_1 holds 2130968670, so an index of 2 or more
        // names different attributes in the two lists.
        STYLEABLE_5 = new int[]{2130968662, 2130968669, 2130968828, 2130969149, 2130969712, 2130969872};
        STYLEABLE_6 = new int[]{2130969055, 2130969197};
        // The smaller value, 16842994, comes first and the larger ones follow, which is what
        // ascending order on signed ints gives. Every id in this class, up to the largest,
        // 2130969954, stays below Integer.MAX_VALUE of 2147483647 and so is positive.
        STYLEABLE_7 = new int[]{16842994, 2130968740, 2130968743, 2130969331, 2130969332, 2130969470, 2130969637, 2130969655};
        // Holds the same six ids in the same order as STYLEABLE_124, but the two fields hold
        // separate arrays: == between them is false, and a change written into one does not appear
        // in the other. While both stay unchanged, an index counted for one gives the same id in
        // the other.
        STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 sits at position 1 here but at position 0 in both STYLEABLE_10 and
        // STYLEABLE_125. This is a short case of the rule that an index belongs to one array only.
        STYLEABLE_9 = new int[]{16842960, 16843161};
        STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // 2130969024 sits at position 3 here, but at 12 in STYLEABLE_1, 2 in STYLEABLE_22, 0 in
        // STYLEABLE_47 and 1 in STYLEABLE_48. So each array needs its own INDEX values even for an
        // id it shares with others.
        STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130969024, 2130969056, 2130969320, 2130969321, 2130969322,
                2130969698};
        STYLEABLE_12 = new int[]{2130969689, 2130969690, 2130969694, 2130969695};
        STYLEABLE_13 = new int[]{2130969316, 2130969317, 2130969318};
        // A second empty list, separate from STYLEABLE_4 although its contents are the same. Both
        // have length 0 and accept no index.
        STYLEABLE_14 = new int[0];
        STYLEABLE_15 = new int[]{16843033, 2130969678, 2130969855, 2130969856};
        STYLEABLE_16 = new int[]{16843074, 2130969848, 2130969849, 2130969850};
        STYLEABLE_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 entries, positions 0 to 21. 2130969126, 2130969135, 2130969763 and 2130969818 sit at
        // positions 16, 17, 20 and 21 here, and the same four ids end STYLEABLE_131 at positions
        // 12 to 15. A shared tail therefore still needs separate indices in each list.
        STYLEABLE_18 = new int[]{16842804, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130969002, 2130969003,
                2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010, 2130969028, 2130969090,
                2130969126, 2130969135, 2130969245, 2130969324, 2130969763, 2130969818};
        // The longest list here begins with two small ids and runs on through well over a hundred
        // larger ones. That makes it one of the few arrays that can take the highest INDEX values,
        // such as 73. Positions near its end are easy to miscount when an id is inserted earlier,
        // since every later position moves.
        STYLEABLE_19 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968616, 2130968625, 2130968626, 2130968627, 2130968628, 2130968652,
                2130968712, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746,
                2130968774, 2130968785, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846, 2130968847,
                2130968848, 2130968873, 2130968875, 2130968897, 2130968928, 2130968980, 2130968985, 2130968986,
                2130968992, 2130968997, 2130969015, 2130969016, 2130969020, 2130969021, 2130969023, 2130969165,
                2130969184, 2130969327, 2130969328, 2130969329, 2130969330, 2130969333, 2130969334, 2130969335,
                2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969504, 2130969505,
                2130969506, 2130969531, 2130969533, 2130969559, 2130969562, 2130969563, 2130969564, 2130969602,
                2130969607, 2130969609, 2130969610, 2130969666, 2130969667, 2130969726, 2130969786, 2130969788,
                2130969789, 2130969790, 2130969792, 2130969793, 2130969794, 2130969795, 2130969806, 2130969807,
                2130969875, 2130969876, 2130969878, 2130969879, 2130969927, 2130969942, 2130969943, 2130969944,
                2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950, 2130969951};
        // 27 entries, positions 0 to 26. Positions 8 to 17 hold the unbroken run 2130968680 to
        // 2130968689, so within that stretch position k holds 2130968672 + k; for example,
        // position 12 is 2130968684.
        STYLEABLE_20 = new int[]{2130968650, 2130968663, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679,
                2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
                2130968688, 2130968689, 2130969167, 2130969168, 2130969244, 2130969400, 2130969404, 2130969481,
                2130969483, 2130969925, 2130969926};
        STYLEABLE_21 = new int[]{16843065, 2130969154, 2130969191, 2130969196, 2130969414, 2130969628, 2130969630, 2130969888,
                2130969891, 2130969898};
        STYLEABLE_22 = new int[]{2130968623, 2130968671, 2130969024, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                2130969079, 2130969080, 2130969158, 2130969409, 2130969473, 2130969496, 2130969498, 2130969499,
                2130969580};
        STYLEABLE_23 = new int[]{16843072, 2130968903, 2130969209, 2130969614, 2130969622};
        STYLEABLE_24 = new int[]{16843039, 16843040, 16843840, 2130968671, 2130968698, 2130968699, 2130968700, 2130968701,
                2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969143, 2130969347, 2130969348,
                2130969349, 2130969496, 2130969498, 2130969499, 2130969503, 2130969614, 2130969622, 2130969627};
        // Single entry: 0 is the only index that fits, and any INDEX value above 0 would throw
        // when read from this array.
        STYLEABLE_25 = new int[]{2130968632};
        STYLEABLE_26 = new int[]{2130969558, 2130969625};
        STYLEABLE_27 = new int[]{16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755,
                2130968919, 2130968920, 2130968922, 2130968923, 2130968925};
        // Eleven consecutive ids with no gaps, so position k holds 2130968757 + k. Position 0 is
        // 2130968757 and position 10, the last, is 2130968767. The formula holds only while the
        // run stays unbroken.
        STYLEABLE_28 = new int[]{2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
                2130968765, 2130968766, 2130968767};
        STYLEABLE_29 = new int[]{16843016, 2130968771, 2130968772, 2130968773};
        // 42 entries, positions 0 to 41. The pair 2130969614 and 2130969622, which turns up
        // together in many lists, sits at 37 and 38 here. It sits at 3 and 4 in STYLEABLE_23, 21
        // and 22 in STYLEABLE_24, 62 and 63 in STYLEABLE_133, and 0 and 1 in STYLEABLE_84.
        STYLEABLE_30 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778,
                2130968782, 2130968783, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792,
                2130968793, 2130968794, 2130968795, 2130968796, 2130968801, 2130968802, 2130968803, 2130968805,
                2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130969042,
                2130969155, 2130969171, 2130969176, 2130969584, 2130969614, 2130969622, 2130969633, 2130969808,
                2130969823};
        STYLEABLE_31 = new int[]{2130968776, 2130968797, 2130968798, 2130968799, 2130969611, 2130969656, 2130969658};
        STYLEABLE_32 = new int[]{2130969192, 2130969194, 2130969195};
        STYLEABLE_33 = new int[]{2130968817, 2130968820};
        STYLEABLE_34 = new int[]{2130968818, 2130969378, 2130969612};
        STYLEABLE_35 = new int[]{2130968832, 2130968833, 2130968834, 2130968926, 2130969058, 2130969059, 2130969060, 2130969061,
                2130969062, 2130969063, 2130969064, 2130969065, 2130969073, 2130969137, 2130969403, 2130969591,
                2130969593, 2130969699, 2130969858, 2130969860, 2130969861, 2130969868, 2130969871, 2130969874};
        STYLEABLE_36 = new int[]{2130969254, 2130969255};
        STYLEABLE_37 = new int[]{16843173, 16843551, 16844359, 2130968633, 2130969240};
        STYLEABLE_38 = new int[]{16843015, 2130968737, 2130968747, 2130968748};
        // One of the longest lists. It opens with 27 small ids, so the long run of larger ids
        // starting at 2130969256 begins at position 55 here, while the same id is at position 16
        // in STYLEABLE_67.
        STYLEABLE_39 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968637, 2130968640,
                2130968693, 2130968694, 2130968695, 2130968769, 2130968908, 2130968909, 2130969001, 2130969106,
                2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
                2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121, 2130969122, 2130969123,
                2130969124, 2130969145, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
                2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969314, 2130969319, 2130969464, 2130969465, 2130969512, 2130969520, 2130969529,
                2130969553, 2130969554, 2130969555, 2130969901, 2130969903, 2130969905, 2130969932};
        // Contains 2130969248 just before the 2130969256 run, an id that STYLEABLE_39 and
        // STYLEABLE_67 lack. This is one more reason positions in these long lists do not line up.
        STYLEABLE_40 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968693, 2130968694, 2130968695,
                2130968769, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968905, 2130968908,
                2130968909, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
                2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969120, 2130969121,
                2130969122, 2130969123, 2130969124, 2130969145, 2130969248, 2130969256, 2130969257, 2130969258,
                2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969308, 2130969309, 2130969310, 2130969311, 2130969314, 2130969315, 2130969319};
        STYLEABLE_41 = new int[]{2130968911, 2130969525};
        // Agrees with STYLEABLE_39 on the first 13 ids, positions 0 to 12, ending with 16843072.
        // It then inserts 16843189 and 16843190, so 16843551 is at 15 here but at 13 in
        // STYLEABLE_39.
        STYLEABLE_42 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968637, 2130968640, 2130968693, 2130968694, 2130968695, 2130968769, 2130968904, 2130968908,
                2130968909, 2130968979, 2130969001, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969145, 2130969256, 2130969257,
                2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
                2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969298, 2130969299,
                2130969300, 2130969301, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969314, 2130969319, 2130969464, 2130969465, 2130969512,
                2130969520, 2130969529, 2130969555, 2130969903, 2130969905};
        STYLEABLE_43 = new int[]{2130969239, 2130969697};
        STYLEABLE_44 = new int[]{16842931, 2130969251, 2130969252, 2130969253, 2130969302, 2130969312, 2130969313};
        STYLEABLE_45 = new int[]{2130968649, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968962,
                2130968963, 2130968964, 2130969411};
        STYLEABLE_46 = new int[]{2130968646, 2130968647, 2130968690, 2130968840, 2130969006, 2130969142, 2130969665, 2130969829};
        // Holds just 2130969024, at position 0. The same id is at position 1 in the next list,
        // STYLEABLE_48, so an index of 0 taken from here would read 2130968831 there.
        STYLEABLE_47 = new int[]{2130969024};
        STYLEABLE_48 = new int[]{2130968831, 2130969024, 2130969066, 2130969067, 2130969155, 2130969633, 2130969647};
        // STYLEABLE_51 holds only this list's first id, 2130968696. Position 0 agrees between the
        // two, while position 1 exists only here.
        STYLEABLE_49 = new int[]{2130968696, 2130968697};
        STYLEABLE_50 = new int[]{16842766, 2130968671, 2130968672, 2130968711, 2130969024, 2130969042, 2130969081, 2130969082,
                2130969155, 2130969169, 2130969402, 2130969549, 2130969584, 2130969614, 2130969622, 2130969633,
                2130969918};
        STYLEABLE_51 = new int[]{2130968696};
        STYLEABLE_52 = new int[]{2130969226, 2130969325};
        // Seven consecutive ids, so position k holds 2130969127 + k, with 2130969133 at the last
        // position, 6.
        STYLEABLE_53 = new int[]{2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133};
        STYLEABLE_54 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969125, 2130969134, 2130969135, 2130969136,
                2130969910};
        STYLEABLE_55 = new int[]{16843017, 16843264, 2130969139};
        // STYLEABLE_57 is this list without its middle id 16842960. So 16842961 sits at position 2
        // here and at position 1 there, while 16842755 stays at 0 in both.
        STYLEABLE_56 = new int[]{16842755, 16842960, 16842961};
        STYLEABLE_57 = new int[]{16842755, 16842961};
        STYLEABLE_58 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        STYLEABLE_59 = new int[]{16843173, 16844052};
        STYLEABLE_60 = new int[]{2130968635, 2130968708, 2130968730, 2130968927, 2130968950, 2130969185, 2130969186, 2130969187,
                2130969188, 2130969494, 2130969586, 2130969587, 2130969588, 2130969934};
        STYLEABLE_61 = new int[]{2130969347, 2130969348, 2130969349, 2130969496, 2130969498, 2130969499, 2130969501, 2130969503};
        STYLEABLE_62 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968954, 2130969141, 2130969464, 2130969466, 2130969901, 2130969903,
                2130969905};
        // STYLEABLE_63 and STYLEABLE_65 both have 21 entries and match at positions 0 to 15. From
        // 16 on, 65 runs one id lower: position 16 is 2130969936 here and 2130969935 there, and
        // this list's last entry, 2130969940, does not appear in 65 at all.
        STYLEABLE_63 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968954, 2130969141, 2130969464, 2130969466, 2130969903, 2130969905, 2130969936,
                2130969937, 2130969938, 2130969939, 2130969940};
        STYLEABLE_64 = new int[]{2130968954, 2130969001, 2130969141, 2130969237, 2130969466, 2130969512, 2130969514, 2130969515,
                2130969516, 2130969517, 2130969659, 2130969903};
        STYLEABLE_65 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968954, 2130969141, 2130969464, 2130969466, 2130969903, 2130969905, 2130969935,
                2130969936, 2130969937, 2130969938, 2130969939};
        STYLEABLE_66 = new int[]{2130969141, 2130969466, 2130969467, 2130969468, 2130969484, 2130969486, 2130969487, 2130969907,
                2130969908, 2130969909, 2130969929, 2130969930, 2130969931};
        // Starts with 9 small ids and then 2130968693 onward, which puts 2130969256 at position 16
        // rather than the 55 it has in STYLEABLE_39. An index counted for one of these long lists
        // is almost never right for another.
        STYLEABLE_67 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968693, 2130968694, 2130968695, 2130968769, 2130968908, 2130968909, 2130969145, 2130969256,
                2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969303, 2130969304, 2130969305, 2130969306,
                2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969314, 2130969319, 2130969401,
                2130969406, 2130969413, 2130969417};
        STYLEABLE_68 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968990, 2130968995, 2130969407, 2130969631};
        STYLEABLE_69 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_70 = new int[]{2130969189, 2130969193, 2130969897};
        STYLEABLE_71 = new int[]{16843436, 16843437};
        STYLEABLE_72 = new int[]{2130968664, 2130968665, 2130968666, 2130968667, 2130968671};
        STYLEABLE_73 = new int[]{2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355};
        STYLEABLE_74 = new int[]{16843296, 16843916, 2130969014, 2130969651, 2130969652, 2130969653, 2130969654};
        STYLEABLE_75 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968671, 2130968672, 2130968938,
                2130969024, 2130969170, 2130969172, 2130969173, 2130969174, 2130969177, 2130969178, 2130969584,
                2130969614, 2130969622, 2130969700, 2130969701, 2130969873};
        STYLEABLE_76 = new int[]{16842766, 2130968775, 2130969611, 2130969658};
        STYLEABLE_77 = new int[]{16843277, 2130968671, 2130968965, 2130968966, 2130968967, 2130968968, 2130969480, 2130969561,
                2130969952, 2130969953, 2130969954};
        STYLEABLE_78 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969207, 2130969219, 2130969220, 2130969227,
                2130969228, 2130969233};
        STYLEABLE_79 = new int[]{16843237, 2130968752, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130969584,
                2130969614, 2130969622, 2130969691, 2130969700, 2130969701};
        STYLEABLE_80 = new int[]{16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968747, 2130968768, 2130968784,
                2130969045, 2130969052, 2130969920};
        STYLEABLE_81 = new int[]{2130969692, 2130969693};
        STYLEABLE_82 = new int[]{2130968991, 2130968993, 2130968994, 2130968996, 2130969246};
        STYLEABLE_83 = new int[]{2130968747, 2130969920};
        // Just the pair 2130969614 and 2130969622, at positions 0 and 1, so any INDEX value above
        // 1 is out of range for it.
        STYLEABLE_84 = new int[]{2130969614, 2130969622};
        STYLEABLE_85 = new int[]{2130969833, 2130969834, 2130969835, 2130969836, 2130969892, 2130969893, 2130969894};
        // STYLEABLE_86 and STYLEABLE_87 differ only in their first id (16843958 here, 16842804
        // there). Positions 1 and 2 name the same ids in both, while position 0 does not.
        STYLEABLE_86 = new int[]{16843958, 16844159, 2130969324};
        STYLEABLE_87 = new int[]{16842804, 16844159, 2130969324};
        STYLEABLE_88 = new int[]{2130968671, 2130968819, 2130969238};
        STYLEABLE_89 = new int[]{2130969343, 2130969345, 2130969473, 2130969709, 2130969859};
        STYLEABLE_90 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_91 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968634, 2130968912,
                2130969177, 2130969178, 2130969482, 2130969629, 2130969881};
        STYLEABLE_92 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969548, 2130969702};
        // Six consecutive ids, so position k holds 2130969418 + k, ending with 2130969423 at
        // position 5.
        STYLEABLE_93 = new int[]{2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423};
        STYLEABLE_94 = new int[]{2130968637, 2130968640, 2130969001, 2130969463, 2130969465, 2130969512, 2130969553, 2130969554,
                2130969555, 2130969903};
        STYLEABLE_95 = new int[]{2130969485, 2130969488};
        STYLEABLE_96 = new int[]{2130968644, 2130968951, 2130969248, 2130969424, 2130969464, 2130969634};
        STYLEABLE_97 = new int[]{2130968969, 2130969249};
        STYLEABLE_98 = new int[]{2130969760, 2130969761, 2130969762};
        STYLEABLE_99 = new int[]{16843093, 16843097, 16843173, 2130969346, 2130969614};
        STYLEABLE_100 = new int[]{2130968614, 2130968671, 2130969024, 2130969205, 2130969206, 2130969211, 2130969212, 2130969216,
                2130969217, 2130969218, 2130969230, 2130969231, 2130969232, 2130969233, 2130969243, 2130969408};
        STYLEABLE_101 = new int[]{2130969148, 2130969214, 2130969410, 2130969496, 2130969501, 2130969503, 2130969614, 2130969622};
        STYLEABLE_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968714, 2130968993, 2130968994, 2130969012,
                2130969024, 2130969148, 2130969206, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213,
                2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
                2130969229, 2130969231, 2130969233, 2130969234, 2130969408, 2130969614, 2130969622, 2130969703,
                2130969704, 2130969705, 2130969706, 2130969882};
        STYLEABLE_103 = new int[]{2130968816, 2130969759};
        STYLEABLE_104 = new int[]{2130968651, 2130968998, 2130968999, 2130969000, 2130969323, 2130969397, 2130969405, 2130969469,
                2130969478, 2130969490, 2130969585, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677,
                2130969883, 2130969884, 2130969885};
        STYLEABLE_105 = new int[]{16843126, 16843465, 2130969493};
        // Single entry, so only index 0 fits.
        STYLEABLE_106 = new int[]{2130969688};
        STYLEABLE_107 = new int[]{16842972, 16843551, 2130969290, 2130969464, 2130969932};
        STYLEABLE_108 = new int[]{2130969378};
        STYLEABLE_109 = new int[]{2130969415, 2130969924};
        STYLEABLE_110 = new int[]{2130969495, 2130969502};
        STYLEABLE_111 = new int[]{16842948, 16842987, 16842993, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
                2130969250, 2130969583, 2130969664, 2130969679};
        STYLEABLE_112 = new int[]{2130969199};
        STYLEABLE_113 = new int[]{2130968703};
        STYLEABLE_114 = new int[]{16842804, 16843087, 16843088, 2130968671, 2130968970, 2130968972, 2130969024, 2130969138,
                2130969156, 2130969473, 2130969700, 2130969701, 2130969857};
        STYLEABLE_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638, 2130968639,
                2130968653, 2130968661, 2130968671, 2130968821, 2130968902, 2130968971, 2130969144, 2130969148,
                2130969156, 2130969179, 2130969247, 2130969556, 2130969557, 2130969599, 2130969600, 2130969601,
                2130969707, 2130969716, 2130969919, 2130969933};
        // Ten ids that skip 2130968938. Position k holds 2130968933 + k only for k from 0 to 4;
        // from position 5 on it holds 2130968934 + k, giving 2130968939 at 5 and 2130968943 at 9.
        STYLEABLE_116 = new int[]{2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968939, 2130968940, 2130968941,
                2130968942, 2130968943};
        STYLEABLE_117 = new int[]{2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130969614,
                2130969622, 2130969700, 2130969701};
        STYLEABLE_118 = new int[]{16843039, 16843040, 16843840, 2130968671, 2130968698, 2130968931, 2130969614, 2130969622};
        STYLEABLE_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969146, 2130969147, 2130969241, 2130969242,
                2130969416, 2130969830, 2130969831, 2130969832, 2130969837, 2130969838, 2130969839, 2130969843,
                2130969844, 2130969845, 2130969846, 2130969847, 2130969851, 2130969852, 2130969853, 2130969888,
                2130969889, 2130969890, 2130969895, 2130969896, 2130969897};
        STYLEABLE_120 = new int[]{2130969661, 2130969662, 2130969663};
        STYLEABLE_121 = new int[]{16843039, 2130968612, 2130968641, 2130968668, 2130968671, 2130968672, 2130969024, 2130969398,
                2130969614, 2130969622};
        STYLEABLE_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969532};
        STYLEABLE_123 = new int[]{16842960, 2130968910};
        // A second, separate array with the same six ids as STYLEABLE_8. Comparing the two with
        // Arrays.equals gives true, while == gives false.
        STYLEABLE_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Holds only 16843161, which is position 1 of STYLEABLE_9 and position 0 of STYLEABLE_10.
        STYLEABLE_125 = new int[]{16843161};
        STYLEABLE_126 = new int[]{2130968973};
        STYLEABLE_127 = new int[]{16843044, 16843045, 16843074, 2130969636, 2130969672, 2130969722, 2130969723, 2130969727,
                2130969840, 2130969841, 2130969842, 2130969887, 2130969899, 2130969900};
        STYLEABLE_128 = new int[]{2130969920};
        STYLEABLE_129 = new int[]{16842754, 16842994, 16843087};
        // 27 ids, consecutive from 2130969730 to 2130969751 at positions 0 to 21, so there
        // position k holds 2130969730 + k. The run then skips 2130969752 and 2130969755, putting
        // 2130969753 at 22, 2130969754 at 23, and 2130969756 to 2130969758 at 24 to 26.
        STYLEABLE_130 = new int[]{2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737,
                2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745,
                2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969753, 2130969754,
                2130969756, 2130969757, 2130969758};
        STYLEABLE_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969126, 2130969135, 2130969763, 2130969818};
        STYLEABLE_132 = new int[]{2130969813};
        // 74 entries, positions 0 to 73, which exactly covers the highest INDEX value in this
        // class. The last entry, 2130969715, is at 73, and the shared pair 2130969614 and
        // 2130969622 sits at 62 and 63.
        STYLEABLE_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720,
                2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728,
                2130968729, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968952,
                2130968953, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
                2130969039, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969053,
                2130969054, 2130969057, 2130969150, 2130969151, 2130969152, 2130969153, 2130969161, 2130969162,
                2130969163, 2130969164, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969522,
                2130969523, 2130969524, 2130969545, 2130969546, 2130969547, 2130969614, 2130969622, 2130969681,
                2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969713, 2130969714,
                2130969715};
        STYLEABLE_134 = new int[]{16842804, 2130969040, 2130969041};
        STYLEABLE_135 = new int[]{16842927, 16843072, 2130968738, 2130968829, 2130968830, 2130968913, 2130968914, 2130968915,
                2130968916, 2130968917, 2130968918, 2130969342, 2130969344, 2130969399, 2130969408, 2130969471,
                2130969472, 2130969532, 2130969708, 2130969710, 2130969711, 2130969858, 2130969862, 2130969863,
                2130969864, 2130969865, 2130969866, 2130969867, 2130969869, 2130969870};
        STYLEABLE_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968671, 2130969632};
        STYLEABLE_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969901};
        STYLEABLE_138 = new int[]{16842960, 2130968659, 2130968906, 2130968907, 2130969018, 2130969249, 2130969461, 2130969512,
                2130969680, 2130969902, 2130969904};
        STYLEABLE_139 = new int[]{2130968910, 2130969576, 2130969577, 2130969578, 2130969579};
        STYLEABLE_140 = new int[]{16842752, 16842970, 2130969497, 2130969500, 2130969828};
        STYLEABLE_141 = new int[]{16842964, 2130968671, 2130968672};
        // Holds only 16842948. That id also opens STYLEABLE_39, STYLEABLE_40, STYLEABLE_42,
        // STYLEABLE_67 and STYLEABLE_111 at position 0, but it sits at position 1 in STYLEABLE_68.
        STYLEABLE_142 = new int[]{16842948};
        // The last assignment. When the block ends, each of the 421 INDEX and 143 STYLEABLE fields
        // must have been assigned exactly once, and the compiler checks this, so removing a line
        // here without removing its declaration stops the build.
        STYLEABLE_143 = new int[]{16842960, 16842994, 16842995};
    }
}
