/*
 * Holds a flat table of int constants in families named by a letter with an optional digit suffix.
 * The upper-case families A to M and every lower-case family have a base plus suffixes 0 to 4,
 * while upper-case N to Z stop at suffix 3. No two constants share a value. Sorted by value, the
 * bases come first, then the suffix-0 column, and so on up to suffix 4, with the lower-case
 * families of each column below the upper-case ones and each column rising in letter order.
 */
package app.koin;

/**
 * Android resource id constants.
 */
public final class ResourceIds {

    /**
     * Every field is public static final with a literal initialiser, so it is a compile-time
     * constant: javac copies the number into each class that names it, and it may serve as a
     * switch case label. A changed value here reaches another class only once that class is
     * recompiled too; a class compiled earlier keeps the old number.
     */
    public static final int resIdA = 2131951754;
    /**
     * The suffix-0 value lies above the whole base column: resIdA0 is 2131951865 while the largest
     * base, resIdZ, is 2131951832. Because every column occupies its own increasing range, the
     * values within any one family climb from the base up to its highest suffix.
     */
    public static final int resIdA0 = 2131951865;
    /**
     * Each upper-case family steps by exactly 52 from suffix 0 to 1 and from 1 to 2, here
     * 2131951865, 2131951917, 2131951969. The lower-case families break that spacing: resIdLowerA0
     * 2131951833 to resIdLowerA1 2131951891 is 58. Adding a fixed offset to one constant therefore
     * does not in general give another.
     */
    public static final int resIdA1 = 2131951917;
    public static final int resIdA2 = 2131951969;
    /**
     * The upper-case suffix-3 column is the first upper-case column that is not contiguous:
     * resIdA3 is 2131952021 but resIdB3 is 2131952023, skipping one number.
     */
    public static final int resIdA3 = 2131952021;
    /**
     * resIdA4 is one above resIdLowerZ4 (2131952222), so the upper-case suffix-4 values,
     * 2131952223 to 2131952237, sit at the top of the class, with resIdM4 the largest.
     */
    public static final int resIdA4 = 2131952223;

    /**
     * Base values of neighbouring letters are not always one apart: resIdA is 2131951754 and
     * resIdB is 2131951793, a gap of 39. resIdB through resIdI (2131951793 to 2131951800) do run
     * one apart.
     */
    public static final int resIdB = 2131951793;
    public static final int resIdB0 = 2131951866;
    public static final int resIdB1 = 2131951918;
    public static final int resIdB2 = 2131951970;
    public static final int resIdB3 = 2131952023;
    public static final int resIdB4 = 2131952224;

    public static final int resIdC = 2131951794;
    public static final int resIdC0 = 2131951867;
    public static final int resIdC1 = 2131951919;
    public static final int resIdC2 = 2131951971;
    public static final int resIdC3 = 2131952024;
    public static final int resIdC4 = 2131952225;

    public static final int resIdD = 2131951795;
    public static final int resIdD0 = 2131951868;
    public static final int resIdD1 = 2131951920;
    public static final int resIdD2 = 2131951972;
    public static final int resIdD3 = 2131952025;
    public static final int resIdD4 = 2131952226;

    public static final int resIdE = 2131951796;
    public static final int resIdE0 = 2131951869;
    public static final int resIdE1 = 2131951921;
    public static final int resIdE2 = 2131951973;
    /**
     * resIdE3 jumps to 2131952066 from resIdD3's 2131952025, a gap of 41 inside the same column.
     */
    public static final int resIdE3 = 2131952066;
    public static final int resIdE4 = 2131952227;

    public static final int resIdF = 2131951797;
    public static final int resIdF0 = 2131951870;
    public static final int resIdF1 = 2131951922;
    public static final int resIdF2 = 2131951974;
    public static final int resIdF3 = 2131952068;
    public static final int resIdF4 = 2131952228;

    public static final int resIdG = 2131951798;
    public static final int resIdG0 = 2131951871;
    public static final int resIdG1 = 2131951923;
    public static final int resIdG2 = 2131951975;
    /**
     * resIdG3 (2131952137) is 69 above resIdF3 (2131952068), the widest step in the upper-case
     * suffix-3 column.
     */
    public static final int resIdG3 = 2131952137;
    public static final int resIdG4 = 2131952229;

    public static final int resIdH = 2131951799;
    public static final int resIdH0 = 2131951872;
    public static final int resIdH1 = 2131951924;
    public static final int resIdH2 = 2131951976;
    public static final int resIdH3 = 2131952139;
    /**
     * resIdH4 is 2131952232, three above resIdG4's 2131952229, so the suffix-4 column has a gap
     * here even though resIdA4 to resIdG4 run one apart.
     */
    public static final int resIdH4 = 2131952232;

    public static final int resIdI = 2131951800;
    public static final int resIdI0 = 2131951873;
    public static final int resIdI1 = 2131951925;
    public static final int resIdI2 = 2131951977;
    public static final int resIdI3 = 2131952140;
    public static final int resIdI4 = 2131952233;

    /**
     * resIdJ is 2131951803, three above resIdI, and resIdK at 2131951817 is another 14 further on.
     * From resIdK to resIdZ the base values run one apart up to 2131951832.
     */
    public static final int resIdJ = 2131951803;
    public static final int resIdJ0 = 2131951874;
    public static final int resIdJ1 = 2131951926;
    public static final int resIdJ2 = 2131951978;
    public static final int resIdJ3 = 2131952141;
    public static final int resIdJ4 = 2131952234;

    public static final int resIdK = 2131951817;
    public static final int resIdK0 = 2131951875;
    public static final int resIdK1 = 2131951927;
    public static final int resIdK2 = 2131951979;
    public static final int resIdK3 = 2131952142;
    public static final int resIdK4 = 2131952235;

    public static final int resIdL = 2131951818;
    public static final int resIdL0 = 2131951876;
    public static final int resIdL1 = 2131951928;
    public static final int resIdL2 = 2131951980;
    public static final int resIdL3 = 2131952143;
    public static final int resIdL4 = 2131952236;

    public static final int resIdM = 2131951819;
    public static final int resIdM0 = 2131951877;
    public static final int resIdM1 = 2131951929;
    public static final int resIdM2 = 2131951981;
    public static final int resIdM3 = 2131952144;
    public static final int resIdM4 = 2131952237;

    /**
     * From resIdN onward the upper-case families end at suffix 3: there is no suffix-4 constant
     * for N to Z, so each of these families has five members instead of six.
     */
    public static final int resIdN = 2131951820;
    public static final int resIdN0 = 2131951878;
    public static final int resIdN1 = 2131951930;
    public static final int resIdN2 = 2131951982;
    /**
     * resIdN3 (2131952145) is followed by resIdO3 at 2131952154, a gap of 9 in the suffix-3
     * column.
     */
    public static final int resIdN3 = 2131952145;

    public static final int resIdO = 2131951821;
    public static final int resIdO0 = 2131951879;
    public static final int resIdO1 = 2131951931;
    public static final int resIdO2 = 2131951983;
    public static final int resIdO3 = 2131952154;

    public static final int resIdP = 2131951822;
    public static final int resIdP0 = 2131951880;
    public static final int resIdP1 = 2131951932;
    public static final int resIdP2 = 2131951984;
    public static final int resIdP3 = 2131952155;

    public static final int resIdQ = 2131951823;
    public static final int resIdQ0 = 2131951881;
    public static final int resIdQ1 = 2131951933;
    public static final int resIdQ2 = 2131951985;
    public static final int resIdQ3 = 2131952156;

    public static final int resIdR = 2131951824;
    public static final int resIdR0 = 2131951882;
    public static final int resIdR1 = 2131951934;
    public static final int resIdR2 = 2131951986;
    public static final int resIdR3 = 2131952157;

    public static final int resIdS = 2131951825;
    public static final int resIdS0 = 2131951883;
    public static final int resIdS1 = 2131951935;
    public static final int resIdS2 = 2131951987;
    public static final int resIdS3 = 2131952158;

    public static final int resIdT = 2131951826;
    public static final int resIdT0 = 2131951884;
    public static final int resIdT1 = 2131951936;
    public static final int resIdT2 = 2131951988;
    public static final int resIdT3 = 2131952159;

    public static final int resIdU = 2131951827;
    public static final int resIdU0 = 2131951885;
    public static final int resIdU1 = 2131951937;
    public static final int resIdU2 = 2131951989;
    /**
     * resIdU3 is 2131952162, three above resIdT3, another gap in the upper-case suffix-3 column.
     */
    public static final int resIdU3 = 2131952162;

    public static final int resIdV = 2131951828;
    public static final int resIdV0 = 2131951886;
    public static final int resIdV1 = 2131951938;
    public static final int resIdV2 = 2131951990;
    public static final int resIdV3 = 2131952163;

    public static final int resIdW = 2131951829;
    public static final int resIdW0 = 2131951887;
    public static final int resIdW1 = 2131951939;
    public static final int resIdW2 = 2131951991;
    /**
     * resIdW3 (2131952171) is 8 above resIdV3 (2131952163). From here to resIdZ3 the values run
     * one apart.
     */
    public static final int resIdW3 = 2131952171;

    public static final int resIdX = 2131951830;
    public static final int resIdX0 = 2131951888;
    public static final int resIdX1 = 2131951940;
    public static final int resIdX2 = 2131951992;
    public static final int resIdX3 = 2131952172;

    public static final int resIdY = 2131951831;
    public static final int resIdY0 = 2131951889;
    public static final int resIdY1 = 2131951941;
    public static final int resIdY2 = 2131951993;
    public static final int resIdY3 = 2131952173;

    public static final int resIdZ = 2131951832;
    public static final int resIdZ0 = 2131951890;
    public static final int resIdZ1 = 2131951942;
    public static final int resIdZ2 = 2131951994;
    /**
     * resIdZ3, 2131952174, is the largest upper-case suffix-3 value and sits one below
     * resIdLowerA4 (2131952175).
     */
    public static final int resIdZ3 = 2131952174;

    /**
     * resIdLowerA at 2131951616 is the smallest value in the class. resIdLowerB jumps to
     * 2131951644, 28 higher, and resIdLowerB to resIdLowerG then run one apart.
     */
    public static final int resIdLowerA = 2131951616;
    /**
     * resIdLowerA0 (2131951833) is one above resIdZ, the largest base value, so the lower-case
     * suffix-0 column starts right where the base column ends.
     */
    public static final int resIdLowerA0 = 2131951833;
    public static final int resIdLowerA1 = 2131951891;
    public static final int resIdLowerA2 = 2131951943;
    public static final int resIdLowerA3 = 2131951995;
    public static final int resIdLowerA4 = 2131952175;

    public static final int resIdLowerB = 2131951644;
    public static final int resIdLowerB0 = 2131951834;
    public static final int resIdLowerB1 = 2131951892;
    public static final int resIdLowerB2 = 2131951944;
    public static final int resIdLowerB3 = 2131951996;
    public static final int resIdLowerB4 = 2131952176;

    public static final int resIdLowerC = 2131951645;
    public static final int resIdLowerC0 = 2131951835;
    public static final int resIdLowerC1 = 2131951893;
    public static final int resIdLowerC2 = 2131951945;
    public static final int resIdLowerC3 = 2131951997;
    public static final int resIdLowerC4 = 2131952177;

    public static final int resIdLowerD = 2131951646;
    public static final int resIdLowerD0 = 2131951836;
    public static final int resIdLowerD1 = 2131951894;
    public static final int resIdLowerD2 = 2131951946;
    public static final int resIdLowerD3 = 2131951998;
    public static final int resIdLowerD4 = 2131952178;

    public static final int resIdLowerE = 2131951647;
    public static final int resIdLowerE0 = 2131951837;
    public static final int resIdLowerE1 = 2131951895;
    public static final int resIdLowerE2 = 2131951947;
    public static final int resIdLowerE3 = 2131951999;
    public static final int resIdLowerE4 = 2131952181;

    public static final int resIdLowerF = 2131951648;
    public static final int resIdLowerF0 = 2131951838;
    public static final int resIdLowerF1 = 2131951896;
    public static final int resIdLowerF2 = 2131951948;
    public static final int resIdLowerF3 = 2131952000;
    public static final int resIdLowerF4 = 2131952182;

    public static final int resIdLowerG = 2131951649;
    public static final int resIdLowerG0 = 2131951839;
    public static final int resIdLowerG1 = 2131951897;
    public static final int resIdLowerG2 = 2131951949;
    public static final int resIdLowerG3 = 2131952001;
    public static final int resIdLowerG4 = 2131952183;

    /**
     * resIdLowerH is 2131951714, 65 above resIdLowerG, the largest step among the lower-case
     * bases.
     */
    public static final int resIdLowerH = 2131951714;
    public static final int resIdLowerH0 = 2131951840;
    public static final int resIdLowerH1 = 2131951898;
    public static final int resIdLowerH2 = 2131951950;
    public static final int resIdLowerH3 = 2131952002;
    public static final int resIdLowerH4 = 2131952184;

    public static final int resIdLowerI = 2131951715;
    public static final int resIdLowerI0 = 2131951841;
    public static final int resIdLowerI1 = 2131951899;
    public static final int resIdLowerI2 = 2131951951;
    public static final int resIdLowerI3 = 2131952003;
    /**
     * resIdLowerI4 is 2131952188, four above resIdLowerH4. The lower-case suffix-4 column also has
     * gaps at resIdLowerE4, resIdLowerJ4, resIdLowerK4 and resIdLowerP4.
     */
    public static final int resIdLowerI4 = 2131952188;

    public static final int resIdLowerJ = 2131951717;
    /**
     * resIdLowerJ0 is 2131951843, skipping 2131951842, and resIdLowerL0 skips four more numbers
     * after resIdLowerK0. The lower-case suffix-1, suffix-2 and suffix-3 columns, by contrast,
     * have no gaps.
     */
    public static final int resIdLowerJ0 = 2131951843;
    public static final int resIdLowerJ1 = 2131951900;
    public static final int resIdLowerJ2 = 2131951952;
    public static final int resIdLowerJ3 = 2131952004;
    public static final int resIdLowerJ4 = 2131952191;

    public static final int resIdLowerK = 2131951718;
    public static final int resIdLowerK0 = 2131951844;
    public static final int resIdLowerK1 = 2131951901;
    public static final int resIdLowerK2 = 2131951953;
    public static final int resIdLowerK3 = 2131952005;
    public static final int resIdLowerK4 = 2131952193;

    public static final int resIdLowerL = 2131951720;
    public static final int resIdLowerL0 = 2131951849;
    public static final int resIdLowerL1 = 2131951902;
    public static final int resIdLowerL2 = 2131951954;
    public static final int resIdLowerL3 = 2131952006;
    public static final int resIdLowerL4 = 2131952194;

    public static final int resIdLowerM = 2131951731;
    public static final int resIdLowerM0 = 2131951851;
    public static final int resIdLowerM1 = 2131951903;
    public static final int resIdLowerM2 = 2131951955;
    public static final int resIdLowerM3 = 2131952007;
    public static final int resIdLowerM4 = 2131952195;

    public static final int resIdLowerN = 2131951732;
    public static final int resIdLowerN0 = 2131951852;
    public static final int resIdLowerN1 = 2131951904;
    public static final int resIdLowerN2 = 2131951956;
    public static final int resIdLowerN3 = 2131952008;
    public static final int resIdLowerN4 = 2131952196;

    public static final int resIdLowerO = 2131951736;
    public static final int resIdLowerO0 = 2131951853;
    public static final int resIdLowerO1 = 2131951905;
    public static final int resIdLowerO2 = 2131951957;
    public static final int resIdLowerO3 = 2131952009;
    public static final int resIdLowerO4 = 2131952197;

    public static final int resIdLowerP = 2131951737;
    public static final int resIdLowerP0 = 2131951854;
    public static final int resIdLowerP1 = 2131951906;
    public static final int resIdLowerP2 = 2131951958;
    public static final int resIdLowerP3 = 2131952010;
    /**
     * resIdLowerP4 (2131952212) is 15 above resIdLowerO4 (2131952197). From there to resIdLowerZ4
     * (2131952222) the values run one apart.
     */
    public static final int resIdLowerP4 = 2131952212;

    public static final int resIdLowerQ = 2131951738;
    public static final int resIdLowerQ0 = 2131951855;
    public static final int resIdLowerQ1 = 2131951907;
    public static final int resIdLowerQ2 = 2131951959;
    public static final int resIdLowerQ3 = 2131952011;
    public static final int resIdLowerQ4 = 2131952213;

    public static final int resIdLowerR = 2131951739;
    public static final int resIdLowerR0 = 2131951856;
    public static final int resIdLowerR1 = 2131951908;
    public static final int resIdLowerR2 = 2131951960;
    public static final int resIdLowerR3 = 2131952012;
    public static final int resIdLowerR4 = 2131952214;

    public static final int resIdLowerS = 2131951741;
    public static final int resIdLowerS0 = 2131951857;
    public static final int resIdLowerS1 = 2131951909;
    public static final int resIdLowerS2 = 2131951961;
    public static final int resIdLowerS3 = 2131952013;
    public static final int resIdLowerS4 = 2131952215;

    public static final int resIdLowerT = 2131951745;
    public static final int resIdLowerT0 = 2131951858;
    public static final int resIdLowerT1 = 2131951910;
    public static final int resIdLowerT2 = 2131951962;
    public static final int resIdLowerT3 = 2131952014;
    public static final int resIdLowerT4 = 2131952216;

    public static final int resIdLowerU = 2131951746;
    public static final int resIdLowerU0 = 2131951859;
    public static final int resIdLowerU1 = 2131951911;
    public static final int resIdLowerU2 = 2131951963;
    public static final int resIdLowerU3 = 2131952015;
    public static final int resIdLowerU4 = 2131952217;

    public static final int resIdLowerV = 2131951749;
    public static final int resIdLowerV0 = 2131951860;
    public static final int resIdLowerV1 = 2131951912;
    public static final int resIdLowerV2 = 2131951964;
    public static final int resIdLowerV3 = 2131952016;
    public static final int resIdLowerV4 = 2131952218;

    public static final int resIdLowerW = 2131951750;
    public static final int resIdLowerW0 = 2131951861;
    public static final int resIdLowerW1 = 2131951913;
    public static final int resIdLowerW2 = 2131951965;
    public static final int resIdLowerW3 = 2131952017;
    public static final int resIdLowerW4 = 2131952219;

    public static final int resIdLowerX = 2131951751;
    public static final int resIdLowerX0 = 2131951862;
    public static final int resIdLowerX1 = 2131951914;
    public static final int resIdLowerX2 = 2131951966;
    public static final int resIdLowerX3 = 2131952018;
    public static final int resIdLowerX4 = 2131952220;

    public static final int resIdLowerY = 2131951752;
    public static final int resIdLowerY0 = 2131951863;
    public static final int resIdLowerY1 = 2131951915;
    public static final int resIdLowerY2 = 2131951967;
    public static final int resIdLowerY3 = 2131952019;
    public static final int resIdLowerY4 = 2131952221;

    /**
     * resIdLowerZ is 2131951753, one below resIdA, so the lower-case bases end where the
     * upper-case bases begin.
     */
    public static final int resIdLowerZ = 2131951753;
    public static final int resIdLowerZ0 = 2131951864;
    public static final int resIdLowerZ1 = 2131951916;
    public static final int resIdLowerZ2 = 2131951968;
    public static final int resIdLowerZ3 = 2131952020;
    /**
     * resIdLowerZ4, 2131952222, is one below resIdA4, where the upper-case suffix-4 values take
     * over up to resIdM4.
     */
    public static final int resIdLowerZ4 = 2131952222;

}
