/*
 * Holds lookup data as static constants only: small int values from 0 to 64, named by a letter and
 * an optional digit suffix, and int arrays of much larger id values. The class has no methods, and
 * nothing in it ties a scalar to an array, so any pairing is made by the code that reads them.
 * Each int field is a compile-time constant, which Java copies into every class that reads it, so
 * a changed value reaches a caller only after that caller is recompiled.
 */
package resourceids;

public final class AttrResourceIds {
    /**
     * attrA to attrL climb from 5 to 16, one per letter, and there is no plain attrM; the same
     * values recur further down, so a value alone does not tell which field it came from.
     */
    public static final int attrA = 5;
    public static final int attrA0 = 40;
    /**
     * attrA1 to attrQ1 count up from 0 to 16 with no gap, one letter at a time.
     */
    public static final int attrA1 = 0;
    /**
     * attrA3 to attrK3 take 15 to 25, while the uppercase suffix-3 run that starts again at attrM3
     * begins at 0.
     */
    public static final int attrA3 = 15;
    /**
     * The uppercase suffix-4 fields run from 24 at attrA4 to 49 at attrZ4 without a gap, and the
     * lowercase suffix-5 fields go on from 50.
     */
    public static final int attrA4 = 24;
    public static final int attrB = 6;
    public static final int attrB0 = 41;
    public static final int attrB1 = 1;
    /**
     * Suffix-2 values restart at 0 many times, at attrB2, attrF2, attrJ2, attrN2, attrP2 and
     * attrR2 among others, so the same small value belongs to several fields.
     */
    public static final int attrB2 = 0;
    public static final int attrB3 = 16;
    public static final int attrB4 = 25;
    public static final int attrC = 7;
    public static final int attrC1 = 2;
    public static final int attrC2 = 1;
    public static final int attrC3 = 17;
    public static final int attrC4 = 26;
    public static final int attrD = 8;
    /**
     * attrD0 to attrJ0 count 0 to 6, and later suffix-0 runs restart at 0 at attrL0, attrP0,
     * attrS0, attrW0 and attrZ0.
     */
    public static final int attrD0 = 0;
    public static final int attrD1 = 3;
    public static final int attrD2 = 2;
    public static final int attrD3 = 18;
    public static final int attrD4 = 27;
    public static final int attrE = 9;
    public static final int attrE0 = 1;
    public static final int attrE1 = 4;
    public static final int attrE3 = 19;
    public static final int attrE4 = 28;
    public static final int attrF = 10;
    public static final int attrF0 = 2;
    public static final int attrF1 = 5;
    public static final int attrF2 = 0;
    public static final int attrF3 = 20;
    public static final int attrF4 = 29;
    public static final int attrG = 11;
    public static final int attrG0 = 3;
    public static final int attrG1 = 6;
    public static final int attrG2 = 1;
    public static final int attrG3 = 21;
    public static final int attrG4 = 30;
    public static final int attrH = 12;
    public static final int attrH0 = 4;
    public static final int attrH1 = 7;
    public static final int attrH2 = 2;
    public static final int attrH3 = 22;
    public static final int attrH4 = 31;
    public static final int attrI = 13;
    public static final int attrI0 = 5;
    public static final int attrI1 = 8;
    public static final int attrI3 = 23;
    public static final int attrI4 = 32;
    public static final int attrJ = 14;
    public static final int attrJ0 = 6;
    public static final int attrJ1 = 9;
    public static final int attrJ2 = 0;
    public static final int attrJ3 = 24;
    public static final int attrJ4 = 33;
    public static final int attrK = 15;
    public static final int attrK1 = 10;
    public static final int attrK2 = 1;
    public static final int attrK3 = 25;
    public static final int attrK4 = 34;
    public static final int attrL = 16;
    public static final int attrL0 = 0;
    public static final int attrL1 = 11;
    public static final int attrL2 = 2;
    public static final int attrL4 = 35;
    public static final int attrM0 = 1;
    public static final int attrM1 = 12;
    public static final int attrM3 = 0;
    public static final int attrM4 = 36;
    /**
     * attrN to attrZ restart at 0 and reach 12, overlapping the values of attrA to attrL: attrA
     * and attrS are both 5, and attrH and attrZ are both 12.
     */
    public static final int attrN = 0;
    public static final int attrN0 = 2;
    public static final int attrN1 = 13;
    public static final int attrN2 = 0;
    public static final int attrN3 = 1;
    public static final int attrN4 = 37;
    public static final int attrO = 1;
    public static final int attrO1 = 14;
    public static final int attrO3 = 2;
    public static final int attrO4 = 38;
    public static final int attrP = 2;
    public static final int attrP0 = 0;
    public static final int attrP1 = 15;
    public static final int attrP2 = 0;
    public static final int attrP3 = 3;
    public static final int attrP4 = 39;
    public static final int attrQ = 3;
    public static final int attrQ0 = 1;
    public static final int attrQ1 = 16;
    public static final int attrQ3 = 4;
    public static final int attrQ4 = 40;
    public static final int attrR = 4;
    /**
     * attrR1 is 19 rather than the next number: the run leaves out 17 and 18 after attrQ1 at 16,
     * and attrS1 follows at 20.
     */
    public static final int attrR1 = 19;
    public static final int attrR2 = 0;
    public static final int attrR3 = 5;
    public static final int attrR4 = 41;
    public static final int attrS = 5;
    public static final int attrS0 = 0;
    public static final int attrS1 = 20;
    public static final int attrS2 = 1;
    public static final int attrS3 = 6;
    public static final int attrS4 = 42;
    public static final int attrT = 6;
    public static final int attrT0 = 1;
    public static final int attrT2 = 2;
    public static final int attrT3 = 7;
    public static final int attrT4 = 43;
    public static final int attrU = 7;
    public static final int attrU0 = 2;
    /**
     * Suffix-1 values start over at 0 here: attrU1, attrV1 and attrW1 are 0 to 2, then attrY1 and
     * attrZ1 are 1 and 2.
     */
    public static final int attrU1 = 0;
    public static final int attrU2 = 3;
    public static final int attrU3 = 8;
    public static final int attrU4 = 44;
    public static final int attrV = 8;
    public static final int attrV1 = 1;
    public static final int attrV2 = 4;
    public static final int attrV3 = 9;
    public static final int attrV4 = 45;
    public static final int attrW = 9;
    public static final int attrW0 = 0;
    public static final int attrW1 = 2;
    public static final int attrW2 = 5;
    public static final int attrW3 = 10;
    public static final int attrW4 = 46;
    public static final int attrX = 10;
    public static final int attrX0 = 1;
    public static final int attrX2 = 6;
    /**
     * attrX3 is 12 and attrY3 is 14 after attrW3 at 10, so 11 and 13 do not occur in the run begun
     * by attrM3.
     */
    public static final int attrX3 = 12;
    public static final int attrX4 = 47;
    public static final int attrY = 11;
    public static final int attrY1 = 1;
    public static final int attrY2 = 7;
    public static final int attrY3 = 14;
    public static final int attrY4 = 48;
    public static final int attrZ = 12;
    public static final int attrZ0 = 0;
    public static final int attrZ1 = 2;
    public static final int attrZ2 = 8;
    public static final int attrZ4 = 49;
    /**
     * attrLowerA0 to attrLowerY0 run from 13 to 37 by ones; attrLowerZ0 is 39, so 38 is absent,
     * and attrA0 and attrB0 continue the run at 40 and 41.
     */
    public static final int attrLowerA0 = 13;
    public static final int attrLowerA1 = 1;
    public static final int attrLowerA2 = 3;
    public static final int attrLowerA3 = 9;
    public static final int attrLowerA4 = 0;
    /**
     * The lowercase suffix-5 values go 50 to 54 for a to e and 57 to 64 for f to m, leaving out 55
     * and 56; 64, at attrLowerM5, is the largest value of any int field here.
     */
    public static final int attrLowerA5 = 50;
    public static final int attrLowerB = 0;
    public static final int attrLowerB0 = 14;
    public static final int attrLowerB1 = 2;
    public static final int attrLowerB2 = 4;
    public static final int attrLowerB5 = 51;
    public static final int attrLowerC = 1;
    public static final int attrLowerC0 = 15;
    public static final int attrLowerC1 = 3;
    public static final int attrLowerC2 = 6;
    public static final int attrLowerC3 = 0;
    /**
     * attrLowerC4 repeats the 0 of attrLowerA4, and from here the lowercase suffix-4 values climb
     * by one to 23 at attrLowerZ4; attrLowerC3 is 0 as well.
     */
    public static final int attrLowerC4 = 0;
    public static final int attrLowerC5 = 52;
    public static final int attrLowerD0 = 16;
    public static final int attrLowerD1 = 4;
    public static final int attrLowerD2 = 7;
    public static final int attrLowerD3 = 1;
    public static final int attrLowerD4 = 1;
    public static final int attrLowerD5 = 53;
    public static final int attrLowerE = 0;
    public static final int attrLowerE0 = 17;
    public static final int attrLowerE1 = 5;
    public static final int attrLowerE2 = 8;
    public static final int attrLowerE3 = 2;
    public static final int attrLowerE4 = 2;
    public static final int attrLowerE5 = 54;
    public static final int attrLowerF = 1;
    public static final int attrLowerF0 = 18;
    public static final int attrLowerF1 = 6;
    public static final int attrLowerF2 = 9;
    public static final int attrLowerF3 = 3;
    public static final int attrLowerF4 = 3;
    public static final int attrLowerF5 = 57;
    public static final int attrLowerG = 2;
    public static final int attrLowerG0 = 19;
    public static final int attrLowerG1 = 7;
    public static final int attrLowerG3 = 4;
    public static final int attrLowerG4 = 4;
    public static final int attrLowerG5 = 58;
    public static final int attrLowerH = 3;
    public static final int attrLowerH0 = 20;
    public static final int attrLowerH1 = 8;
    public static final int attrLowerH2 = 0;
    public static final int attrLowerH3 = 5;
    public static final int attrLowerH4 = 5;
    public static final int attrLowerH5 = 59;
    public static final int attrLowerI = 4;
    public static final int attrLowerI0 = 21;
    public static final int attrLowerI1 = 9;
    public static final int attrLowerI2 = 1;
    public static final int attrLowerI3 = 6;
    public static final int attrLowerI4 = 6;
    public static final int attrLowerI5 = 60;
    public static final int attrLowerJ = 5;
    public static final int attrLowerJ0 = 22;
    public static final int attrLowerJ1 = 10;
    public static final int attrLowerJ2 = 2;
    public static final int attrLowerJ3 = 7;
    public static final int attrLowerJ4 = 7;
    public static final int attrLowerJ5 = 61;
    public static final int attrLowerK = 6;
    public static final int attrLowerK0 = 23;
    public static final int attrLowerK1 = 11;
    public static final int attrLowerK2 = 3;
    public static final int attrLowerK4 = 8;
    public static final int attrLowerK5 = 62;
    public static final int attrLowerL0 = 24;
    public static final int attrLowerL1 = 12;
    public static final int attrLowerL2 = 4;
    /**
     * Lowercase suffix-3 values start over at 0 here, after the run from attrLowerC3 that reached
     * 7, and this run ends at 14 with attrLowerZ3.
     */
    public static final int attrLowerL3 = 0;
    public static final int attrLowerL4 = 9;
    public static final int attrLowerL5 = 63;
    public static final int attrLowerM = 1;
    public static final int attrLowerM0 = 25;
    /**
     * attrLowerM1 is 15 after attrLowerL1 at 12, so 13 and 14 do not occur in this run.
     */
    public static final int attrLowerM1 = 15;
    public static final int attrLowerM2 = 5;
    public static final int attrLowerM3 = 1;
    public static final int attrLowerM4 = 10;
    public static final int attrLowerM5 = 64;
    public static final int attrLowerN = 2;
    public static final int attrLowerN0 = 26;
    public static final int attrLowerN1 = 16;
    public static final int attrLowerN2 = 6;
    public static final int attrLowerN3 = 2;
    public static final int attrLowerN4 = 11;
    public static final int attrLowerO = 3;
    public static final int attrLowerO0 = 27;
    public static final int attrLowerO2 = 7;
    public static final int attrLowerO3 = 3;
    public static final int attrLowerO4 = 12;
    /**
     * Suffix-5 values start over at 0 after the 64 of attrLowerM5: attrLowerO5, attrLowerP5 and
     * attrLowerQ5 are 0, 1 and 2.
     */
    public static final int attrLowerO5 = 0;
    public static final int attrLowerP = 4;
    public static final int attrLowerP0 = 28;
    public static final int attrLowerP1 = 0;
    public static final int attrLowerP2 = 8;
    public static final int attrLowerP3 = 4;
    public static final int attrLowerP4 = 13;
    public static final int attrLowerP5 = 1;
    public static final int attrLowerQ = 5;
    public static final int attrLowerQ0 = 29;
    public static final int attrLowerQ2 = 9;
    public static final int attrLowerQ3 = 5;
    public static final int attrLowerQ4 = 14;
    public static final int attrLowerQ5 = 2;
    public static final int attrLowerR = 6;
    public static final int attrLowerR0 = 30;
    public static final int attrLowerR1 = 0;
    public static final int attrLowerR3 = 6;
    public static final int attrLowerR4 = 15;
    public static final int attrLowerS = 7;
    public static final int attrLowerS0 = 31;
    public static final int attrLowerS1 = 1;
    public static final int attrLowerS2 = 0;
    public static final int attrLowerS3 = 7;
    public static final int attrLowerS4 = 16;
    public static final int attrLowerT = 8;
    public static final int attrLowerT0 = 32;
    public static final int attrLowerT2 = 1;
    public static final int attrLowerT3 = 8;
    public static final int attrLowerT4 = 17;
    public static final int attrLowerU0 = 33;
    public static final int attrLowerU1 = 0;
    public static final int attrLowerU3 = 9;
    public static final int attrLowerU4 = 18;
    public static final int attrLowerV = 0;
    public static final int attrLowerV0 = 34;
    public static final int attrLowerV1 = 1;
    public static final int attrLowerV2 = 0;
    public static final int attrLowerV3 = 10;
    public static final int attrLowerV4 = 19;
    public static final int attrLowerW = 1;
    public static final int attrLowerW0 = 35;
    public static final int attrLowerW1 = 2;
    public static final int attrLowerW2 = 1;
    public static final int attrLowerW3 = 11;
    public static final int attrLowerW4 = 20;
    public static final int attrLowerX = 2;
    public static final int attrLowerX0 = 36;
    public static final int attrLowerX3 = 12;
    public static final int attrLowerX4 = 21;
    public static final int attrLowerY = 3;
    public static final int attrLowerY0 = 37;
    public static final int attrLowerY1 = 0;
    public static final int attrLowerY2 = 0;
    public static final int attrLowerY3 = 13;
    public static final int attrLowerY4 = 22;
    public static final int attrLowerZ = 4;
    public static final int attrLowerZ0 = 39;
    public static final int attrLowerZ2 = 1;
    public static final int attrLowerZ3 = 14;
    public static final int attrLowerZ4 = 23;
    /**
     * Every array below lists its ids in strictly ascending order, so where an array mixes
     * eight-digit and ten-digit values the eight-digit ones come first. The final modifier fixes
     * only the field: each array is built when the class is initialized and, unlike the int
     * constants, is not copied into the classes that read it.
     */
    public static final int[] attrIdsLowerA = {2130969185, 2130969186};
    public static final int[] attrIdsLowerD = {2130968648, 2130968658, 2130968660, 2130969053, 2130969243, 2130969307, 2130969641};
    public static final int[] attrIdsLowerL = {16843065, 2130969041, 2130969075, 2130969258, 2130969418, 2130969420, 2130969616, 2130969619, 2130969621};
    /**
     * attrIdsLowerU has 18 entries, and its only eight-digit ids are the first two.
     */
    public static final int[] attrIdsLowerU = {16843039, 16843840, 2130968656, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969022, 2130969319, 2130969321, 2130969322, 2130969325, 2130969412, 2130969415};
    /**
     * attrIdsM has 42 entries, second only to attrIdsLowerB4, and it begins with 16842804, as
     * attrIdsE2 and attrIdsLowerN5 do.
     */
    public static final int[] attrIdsM = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968735, 2130968736, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758, 2130968759, 2130968761, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968949, 2130969042, 2130969056, 2130969060, 2130969386, 2130969412, 2130969415, 2130969422, 2130969555, 2130969564};
    public static final int[] attrIdsC0 = {2130968734, 2130968753, 2130968754, 2130968755, 2130969407, 2130969433, 2130969434};
    public static final int[] attrIdsK0 = {2130969076, 2130969078, 2130969079};
    public static final int[] attrIdsO0 = {2130968778, 2130968781};
    public static final int[] attrIdsR0 = {2130968779, 2130969235, 2130969408};
    /**
     * The first id of attrIdsV0, 2130968666, is also the single entry of attrIdsLowerO1.
     */
    public static final int[] attrIdsV0 = {2130968666, 2130968667};
    /**
     * attrIdsY0 has 17 entries and shares 2130968656, 2130968657 and 2130968935 with both
     * attrIdsLowerZ1 and attrIdsLowerB3.
     */
    public static final int[] attrIdsY0 = {16842766, 2130968656, 2130968657, 2130968680, 2130968935, 2130968949, 2130968975, 2130968976, 2130969042, 2130969054, 2130969245, 2130969358, 2130969386, 2130969412, 2130969415, 2130969422, 2130969636};
    public static final int[] attrIdsLowerO1 = {2130968666};
    public static final int[] attrIdsLowerQ1 = {2130969101, 2130969192};
    public static final int[] attrIdsLowerT1 = {16843017, 16843264, 2130969019};
    public static final int[] attrIdsLowerX1 = {16843296};
    /**
     * attrIdsLowerZ1 has 21 entries, six eight-digit ones first.
     */
    public static final int[] attrIdsLowerZ1 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968855, 2130968935, 2130969055, 2130969057, 2130969058, 2130969059, 2130969061, 2130969062, 2130969386, 2130969412, 2130969415, 2130969476, 2130969477};
    /**
     * attrIdsT1 shares 2130969407 and 2130969434 with attrIdsC0.
     */
    public static final int[] attrIdsT1 = {2130968733, 2130969407, 2130969434};
    /**
     * attrIdsX1 has 10 entries, and only its first is eight digits long.
     */
    public static final int[] attrIdsX1 = {16843277, 2130968896, 2130968897, 2130968898, 2130968899, 2130969306, 2130969368, 2130969666, 2130969667, 2130969668};
    /**
     * attrIdsLowerG2 opens with 16843191 to 16843194, four consecutive ids that also sit together
     * in attrIdsLowerZ1.
     */
    public static final int[] attrIdsLowerG2 = {16843191, 16843192, 16843193, 16843194, 2130969085, 2130969094, 2130969095, 2130969102, 2130969103, 2130969107};
    /**
     * attrIdsR2 and attrIdsU2 hold the same two ids but are distinct array objects, so attrIdsR2
     * == attrIdsU2 is false while Arrays.equals(attrIdsR2, attrIdsU2) is true.
     */
    public static final int[] attrIdsR2 = {2130968711, 2130969637};
    public static final int[] attrIdsU2 = {2130968711, 2130969637};
    /**
     * attrIdsX2 is exactly the pair 2130969412, 2130969415, which also appears in attrIdsLowerU,
     * attrIdsM, attrIdsY0, attrIdsLowerZ1 and attrIdsLowerB4.
     */
    public static final int[] attrIdsX2 = {2130969412, 2130969415};
    /**
     * attrIdsA2 and attrIdsE2 differ only in their first id; both end with 16844159 and
     * 2130969191.
     */
    public static final int[] attrIdsA2 = {16843958, 16844159, 2130969191};
    public static final int[] attrIdsE2 = {16842804, 16844159, 2130969191};
    public static final int[] attrIdsI2 = {2130969300, 2130969481, 2130969591};
    /**
     * The single id of attrIdsM2, 2130969235, is also the middle entry of attrIdsR0.
     */
    public static final int[] attrIdsM2 = {2130969235};
    public static final int[] attrIdsO2 = {2130968673};
    /**
     * attrIdsQ2 covers 2130968850 to 2130968860 by ones except 2130968855, which is in
     * attrIdsLowerZ1, giving ten entries.
     */
    public static final int[] attrIdsQ2 = {2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860};
    /**
     * attrIdsLowerB3 begins with 16843039, which also leads attrIdsLowerU and appears in attrIdsM
     * and attrIdsLowerB4.
     */
    public static final int[] attrIdsLowerB3 = {16843039, 2130968613, 2130968631, 2130968653, 2130968656, 2130968657, 2130968935, 2130969241};
    /**
     * attrIdsK3 covers 2130969494 to 2130969520 by ones except 2130969517, giving 26 entries.
     */
    public static final int[] attrIdsK3 = {2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969518, 2130969519, 2130969520};
    /**
     * attrIdsL3 has 16 entries: twelve eight-digit ids before four ten-digit ones.
     */
    public static final int[] attrIdsL3 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969006, 2130969015, 2130969525, 2130969559};
    public static final int[] attrIdsZ3 = {2130969557};
    /**
     * attrIdsLowerB4 is the longest array, with 65 entries and so indexes 0 to 64, and five
     * eight-digit ids lead the rest.
     */
    public static final int[] attrIdsLowerB4 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968959, 2130969037, 2130969038, 2130969039, 2130969040, 2130969047, 2130969048, 2130969049, 2130969050, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969342, 2130969343, 2130969344, 2130969354, 2130969355, 2130969356, 2130969412, 2130969415, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969485, 2130969486, 2130969487};
    /**
     * attrIdsLowerN5 has three entries, the last two being the consecutive ids 2130968947 and
     * 2130968948.
     */
    public static final int[] attrIdsLowerN5 = {16842804, 2130968947, 2130968948};
}
