/**
 * Spells a non-negative long in English words, e.g. 1,002,345 becomes "one million, two thousand,
 * three hundred and forty-five". longTranslation cuts the number into six three-digit groups,
 * spells each nonzero group with tripleTranslation and adds a scale word and a joiner.
 * tripleTranslation builds hundreds, tens and units, using singleTranslation for single digits.
 * All methods are static and keep no state, so the instance the worker creates holds nothing.
 */
public class Translate
{

   // About this program
   public static final String PROGRAM_NAME = "Number";
   public static final String VERSION_NUMBER = "2.1";
   public static final String DATE_CREATED = "March 2001";
   public static final String DATE_UPDATED = "13 April 2001";
   public static final String AUTHOR = "Alex Sample";

   public Translate() {}


   /**
    * Only the lowest eighteen decimal digits are spelled; 0 is handled apart because every group
    * would be skipped and the result would be empty.
    */
   public static String longTranslation(long number)
   {
      String translation = "";
      String suffix = "";

      if (number == 0)
         translation = "zero";
      else
      {
         // Filled from the right, so index 0 holds the quadrillions group and index 5 the units:
         // 1,002,345 gives {0, 0, 0, 1, 2, 345}.
         int translateNumber[] = new int[6];

         for (int i = 5; i >= 0; i--)
         {
            translateNumber[i] = (int)(number % 1000);
            number /= 1000; // ignores any remaining digits
         }


         // Each suffix is the scale word plus a joiner chosen from the later groups: " and " when
         // only the last group is nonzero and it is under 100, ", " when any later group is
         // nonzero, otherwise nothing. So 2,000,005 gives "two million and five", 2,000,105 "two
         // million, one hundred and five" and 2,000,000 "two million".
         for (int i = 0; i <= 5; i++)
         {
            //determine Quadrillion/Trillion/etc.
            switch (i)
            {
               case 0:
                  suffix = " quadrillion";
                  if ((translateNumber[1] == 0 &&
                    translateNumber[2] == 0 &&
                    translateNumber[3] == 0 &&
                    translateNumber[4] == 0 &&
                    translateNumber[5] != 0 &&
                    (translateNumber[5] / 100 == 0)))
                     suffix = suffix + " and ";
                  else if (translateNumber[1] != 0 ||
                           translateNumber[2] != 0 ||
                           translateNumber[3] != 0 ||
                           translateNumber[4] != 0 ||
                           translateNumber[5] != 0)
                     suffix = suffix + ", ";
                  break;

               case 1:
                  suffix = " trillion";
                  if ((translateNumber[2] == 0 &&
                    translateNumber[3] == 0 &&
                    translateNumber[4] == 0 &&
                    translateNumber[5] != 0 &&
                    (translateNumber[5] / 100 == 0)))
                     suffix = suffix + " and ";
                  else if (translateNumber[2] != 0 ||
                           translateNumber[3] != 0 ||
                           translateNumber[4] != 0 ||
                           translateNumber[5] != 0)
                     suffix = suffix + ", ";
                  break;

               case 2:
                  suffix = " billion";
                  if (translateNumber[3] == 0 &&
                      translateNumber[4] == 0  &&
                      translateNumber[5] != 0 &&
                      (translateNumber[5] / 100 == 0))
                     suffix = suffix + " and ";
                  else if (translateNumber[3] != 0 ||
                           translateNumber[4] != 0 ||
                           translateNumber[5] != 0)
                     suffix = suffix + ", ";
                  break;

               case 3:
                  suffix = " million";
                  if (translateNumber[4] == 0  &&
                      translateNumber[5] != 0 &&
                      (translateNumber[5] / 100 == 0))
                     suffix = suffix + " and ";
                  else if (translateNumber[4] != 0 ||
                           translateNumber[5] != 0)
                     suffix = suffix + ", ";
                  break;

               case 4:
                  suffix = " thousand";
                  if (translateNumber[5] != 0 &&
                      (translateNumber[5] / 100 == 0))
                     suffix = suffix + " and ";
                  else if (translateNumber[5] != 0)
                     suffix = suffix + ", ";
                  break;

               case 5: suffix = "";
                       break;
            }

            // A zero group adds nothing, so its suffix is computed but dropped; 1,000,000,000
            // writes only "one billion".
            if (translateNumber[i] != 0)
            {
                translation = translation +
                  tripleTranslation(translateNumber[i]) + suffix;
            }
         }
      }

      return translation;

   }

   /**
    * Expects 0 to 999. Hundreds come first, with " and " only when the last two digits are
    * nonzero, so 300 gives "three hundred" and 305 "three hundred and five".
    */
   public static String tripleTranslation(int h)  // for 3 digit numbers
   {

      String tripleTranslation = "";

      // hundreds
      if (h > 99)
      {
          tripleTranslation = singleTranslation(h / 100);
          tripleTranslation += " hundred";
          if (h % 100 != 0)  // we still need to deal wi the tens/units digits
             tripleTranslation = tripleTranslation + " and ";
      }


      // Branches on the tens digit: 0 uses the units word alone, 1 picks a teen word from both
      // last digits, and 2 to 9 give a tens word plus a hyphenated unit, e.g. 47 gives
      // "forty-seven" and 40 "forty".
      switch( h % 100 / 10 )
      {
         // tens
         case 0:
           tripleTranslation = tripleTranslation + singleTranslation(h % 10);
           break;

         case 1:
            switch (h % 100)
            {
               case 10:
                  tripleTranslation = tripleTranslation + "ten"; break;
               case 11:
                  tripleTranslation = tripleTranslation + "eleven"; break;
               case 12:
                  tripleTranslation = tripleTranslation + "twelve"; break;
               case 13:
                  tripleTranslation = tripleTranslation + "thirteen"; break;
               case 14:
                  tripleTranslation = tripleTranslation + "fourteen"; break;
               case 15:
                  tripleTranslation = tripleTranslation + "fifteen"; break;
               case 16:
                  tripleTranslation = tripleTranslation + "sixteen"; break;
               case 17:
                  tripleTranslation = tripleTranslation + "seventeen"; break;
               case 18:
                  tripleTranslation = tripleTranslation + "eighteen"; break;
               case 19:
                  tripleTranslation = tripleTranslation + "nineteen"; break;
            }
            break;


         default:

            switch (h % 100 / 10)
            {
               case 2:
                  tripleTranslation = tripleTranslation + "twenty"; break;
               case 3:
                  tripleTranslation = tripleTranslation + "thirty"; break;
               case 4:
                  tripleTranslation = tripleTranslation + "forty"; break;
               case 5:
                  tripleTranslation = tripleTranslation + "fifty"; break;
               case 6:
                  tripleTranslation = tripleTranslation + "sixty"; break;
               case 7:
                  tripleTranslation = tripleTranslation + "seventy"; break;
               case 8:
                  tripleTranslation = tripleTranslation + "eighty"; break;
               case 9:
                  tripleTranslation = tripleTranslation + "ninety"; break;

            }

            // now dont forget units
            if (h % 10 != 0)
               tripleTranslation = tripleTranslation + "-" +
                                     singleTranslation(h % 10);
      }

      return tripleTranslation;

   }

   /**
    * Gives "" for 0 and for anything outside 1..9; tripleTranslation relies on that to add nothing
    * for a zero units digit.
    */
   public static String singleTranslation(int digit)  // for 1 digit numbers
   {
      String singleTranslation = "";

      // the units digit
      switch (digit)
      {
         case 1:
            singleTranslation = "one";
            break;

         case 2:
            singleTranslation = "two";
            break;

         case 3:
            singleTranslation = "three";
            break;

         case 4:
            singleTranslation = "four";
            break;

         case 5:
            singleTranslation = "five";
            break;

         case 6:
            singleTranslation = "six";
            break;

         case 7:
            singleTranslation = "seven";
            break;

         case 8:
            singleTranslation = "eight";
            break;

         case 9:
            singleTranslation = "nine";
            break;

      }

      return singleTranslation;

   }

}
