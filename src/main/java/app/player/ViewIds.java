/*
 * Declares a set of int constants, each a blank final assigned exactly once in the static block
 * below rather than at its declaration.
 */
package app.player;

public abstract class ViewIds {
    public static final int ID_7F0A00E0;

    public static final int ID_7F0A0270;

    public static final int ID_7F0A00E1;

    public static final int ID_7F0A0272;

    public static final int ID_7F0A00E2;

    public static final int ID_7F0A0273;

    public static final int ID_7F0A00FE;

    public static final int ID_7F0A0274;

    public static final int ID_7F0A00FF;

    public static final int ID_7F0A02AB;

    public static final int ID_7F0A0100;

    public static final int ID_7F0A02AF;

    public static final int ID_7F0A0101;

    public static final int ID_7F0A02B0;

    public static final int ID_7F0A0102;

    public static final int ID_7F0A02B1;

    public static final int ID_7F0A0103;

    public static final int ID_7F0A02D4;

    public static final int ID_7F0A0104;

    public static final int ID_7F0A02D5;

    public static final int ID_7F0A0105;

    public static final int ID_7F0A02D6;

    public static final int ID_7F0A0106;

    public static final int ID_7F0A02EA;

    public static final int ID_7F0A0107;

    public static final int ID_7F0A02EB;

    public static final int ID_7F0A0108;

    public static final int ID_7F0A02EC;

    public static final int ID_7F0A0112;

    public static final int ID_7F0A02ED;

    public static final int ID_7F0A0113;

    public static final int ID_7F0A02F0;

    public static final int ID_7F0A0114;

    public static final int ID_7F0A02F1;

    public static final int ID_7F0A0115;

    public static final int ID_7F0A02F2;

    public static final int ID_7F0A0116;

    public static final int ID_7F0A02F3;

    public static final int ID_7F0A0117;

    public static final int ID_7F0A02F5;

    public static final int ID_7F0A0118;

    public static final int ID_7F0A02F6;

    public static final int ID_7F0A0119;

    public static final int ID_7F0A02F7;

    public static final int ID_7F0A011A;

    public static final int ID_7F0A02F8;

    public static final int ID_7F0A011B;

    public static final int ID_7F0A02F9;

    public static final int ID_7F0A011C;

    public static final int ID_7F0A02FA;

    public static final int ID_7F0A011D;

    public static final int ID_7F0A02FC;

    public static final int ID_7F0A00B8;

    public static final int ID_7F0A011E;

    public static final int ID_7F0A02FD;

    public static final int ID_7F0A00B9;

    public static final int ID_7F0A011F;

    public static final int ID_7F0A0377;

    public static final int ID_7F0A00BB;

    public static final int ID_7F0A0120;

    public static final int ID_7F0A0378;

    public static final int ID_7F0A00BD;

    public static final int ID_7F0A0121;

    public static final int ID_7F0A0379;

    public static final int ID_7F0A00BE;

    public static final int ID_7F0A0122;

    public static final int ID_7F0A037A;

    public static final int ID_7F0A00C4;

    public static final int ID_7F0A0123;

    public static final int ID_7F0A039F;

    public static final int ID_7F0A00C5;

    public static final int ID_7F0A0124;

    public static final int ID_7F0A03A0;

    public static final int ID_7F0A00C6;

    public static final int ID_7F0A0125;

    public static final int ID_7F0A03A1;

    public static final int ID_7F0A00C7;

    public static final int ID_7F0A0147;

    public static final int ID_7F0A03A2;

    public static final int ID_7F0A00C8;

    public static final int ID_7F0A017C;

    public static final int ID_7F0A03A3;

    public static final int ID_7F0A00C9;

    public static final int ID_7F0A017E;

    public static final int ID_7F0A0421;

    public static final int ID_7F0A00CB;

    public static final int ID_7F0A01E8;

    public static final int ID_7F0A0422;

    public static final int ID_7F0A00CC;

    public static final int ID_7F0A01EA;

    public static final int ID_7F0A0424;

    public static final int ID_7F0A00CD;

    public static final int ID_7F0A01EB;

    public static final int ID_7F0A0425;

    public static final int ID_7F0A00CE;

    public static final int ID_7F0A01F9;

    public static final int ID_7F0A0426;

    public static final int ID_7F0A00CF;

    public static final int ID_7F0A0226;

    public static final int ID_7F0A0427;

    public static final int ID_7F0A00D1;

    public static final int ID_7F0A0227;

    public static final int ID_7F0A0428;

    public static final int ID_7F0A00D2;

    public static final int ID_7F0A0266;

    public static final int ID_7F0A0429;

    public static final int ID_7F0A00D3;

    public static final int ID_7F0A0267;

    public static final int ID_7F0A042A;

    public static final int ID_7F0A00D4;

    public static final int ID_7F0A0268;

    public static final int ID_7F0A00D5;

    public static final int ID_7F0A0269;

    public static final int ID_7F0A00D6;

    public static final int ID_7F0A026A;

    public static final int ID_7F0A00D7;

    public static final int ID_7F0A026B;

    public static final int ID_7F0A00D8;

    public static final int ID_7F0A026C;

    public static final int ID_7F0A00DD;

    public static final int ID_7F0A026D;

    public static final int ID_7F0A00DF;

    public static final int ID_7F0A026F;

    static {
        ID_7F0A00E0 = 2131362016;
        ID_7F0A0270 = 2131362416;
        ID_7F0A00E1 = 2131362017;
        ID_7F0A0272 = 2131362418;
        ID_7F0A00E2 = 2131362018;
        ID_7F0A0273 = 2131362419;
        ID_7F0A00FE = 2131362046;
        ID_7F0A0274 = 2131362420;
        ID_7F0A00FF = 2131362047;
        ID_7F0A02AB = 2131362475;
        ID_7F0A0100 = 2131362048;
        ID_7F0A02AF = 2131362479;
        ID_7F0A0101 = 2131362049;
        ID_7F0A02B0 = 2131362480;
        ID_7F0A0102 = 2131362050;
        ID_7F0A02B1 = 2131362481;
        ID_7F0A0103 = 2131362051;
        ID_7F0A02D4 = 2131362516;
        ID_7F0A0104 = 2131362052;
        ID_7F0A02D5 = 2131362517;
        ID_7F0A0105 = 2131362053;
        ID_7F0A02D6 = 2131362518;
        ID_7F0A0106 = 2131362054;
        ID_7F0A02EA = 2131362538;
        ID_7F0A0107 = 2131362055;
        ID_7F0A02EB = 2131362539;
        ID_7F0A0108 = 2131362056;
        ID_7F0A02EC = 2131362540;
        ID_7F0A0112 = 2131362066;
        ID_7F0A02ED = 2131362541;
        ID_7F0A0113 = 2131362067;
        ID_7F0A02F0 = 2131362544;
        ID_7F0A0114 = 2131362068;
        ID_7F0A02F1 = 2131362545;
        ID_7F0A0115 = 2131362069;
        ID_7F0A02F2 = 2131362546;
        ID_7F0A0116 = 2131362070;
        ID_7F0A02F3 = 2131362547;
        ID_7F0A0117 = 2131362071;
        ID_7F0A02F5 = 2131362549;
        ID_7F0A0118 = 2131362072;
        ID_7F0A02F6 = 2131362550;
        ID_7F0A0119 = 2131362073;
        ID_7F0A02F7 = 2131362551;
        ID_7F0A011A = 2131362074;
        ID_7F0A02F8 = 2131362552;
        ID_7F0A011B = 2131362075;
        ID_7F0A02F9 = 2131362553;
        ID_7F0A011C = 2131362076;
        ID_7F0A02FA = 2131362554;
        ID_7F0A011D = 2131362077;
        ID_7F0A02FC = 2131362556;
        ID_7F0A00B8 = 2131361976;
        ID_7F0A011E = 2131362078;
        ID_7F0A02FD = 2131362557;
        ID_7F0A00B9 = 2131361977;
        ID_7F0A011F = 2131362079;
        ID_7F0A0377 = 2131362679;
        ID_7F0A00BB = 2131361979;
        ID_7F0A0120 = 2131362080;
        ID_7F0A0378 = 2131362680;
        ID_7F0A00BD = 2131361981;
        ID_7F0A0121 = 2131362081;
        ID_7F0A0379 = 2131362681;
        ID_7F0A00BE = 2131361982;
        ID_7F0A0122 = 2131362082;
        ID_7F0A037A = 2131362682;
        ID_7F0A00C4 = 2131361988;
        ID_7F0A0123 = 2131362083;
        ID_7F0A039F = 2131362719;
        ID_7F0A00C5 = 2131361989;
        ID_7F0A0124 = 2131362084;
        ID_7F0A03A0 = 2131362720;
        ID_7F0A00C6 = 2131361990;
        ID_7F0A0125 = 2131362085;
        ID_7F0A03A1 = 2131362721;
        ID_7F0A00C7 = 2131361991;
        ID_7F0A0147 = 2131362119;
        ID_7F0A03A2 = 2131362722;
        ID_7F0A00C8 = 2131361992;
        ID_7F0A017C = 2131362172;
        ID_7F0A03A3 = 2131362723;
        ID_7F0A00C9 = 2131361993;
        ID_7F0A017E = 2131362174;
        ID_7F0A0421 = 2131362849;
        ID_7F0A00CB = 2131361995;
        ID_7F0A01E8 = 2131362280;
        ID_7F0A0422 = 2131362850;
        ID_7F0A00CC = 2131361996;
        ID_7F0A01EA = 2131362282;
        ID_7F0A0424 = 2131362852;
        ID_7F0A00CD = 2131361997;
        ID_7F0A01EB = 2131362283;
        ID_7F0A0425 = 2131362853;
        ID_7F0A00CE = 2131361998;
        ID_7F0A01F9 = 2131362297;
        ID_7F0A0426 = 2131362854;
        ID_7F0A00CF = 2131361999;
        ID_7F0A0226 = 2131362342;
        ID_7F0A0427 = 2131362855;
        ID_7F0A00D1 = 2131362001;
        ID_7F0A0227 = 2131362343;
        ID_7F0A0428 = 2131362856;
        ID_7F0A00D2 = 2131362002;
        ID_7F0A0266 = 2131362406;
        ID_7F0A0429 = 2131362857;
        ID_7F0A00D3 = 2131362003;
        ID_7F0A0267 = 2131362407;
        ID_7F0A042A = 2131362858;
        ID_7F0A00D4 = 2131362004;
        ID_7F0A0268 = 2131362408;
        ID_7F0A00D5 = 2131362005;
        ID_7F0A0269 = 2131362409;
        ID_7F0A00D6 = 2131362006;
        ID_7F0A026A = 2131362410;
        ID_7F0A00D7 = 2131362007;
        ID_7F0A026B = 2131362411;
        ID_7F0A00D8 = 2131362008;
        ID_7F0A026C = 2131362412;
        ID_7F0A00DD = 2131362013;
        ID_7F0A026D = 2131362413;
        ID_7F0A00DF = 2131362015;
        ID_7F0A026F = 2131362415;
    }
}
