/*
 * Checks the English wording from Translate.longTranslation: single groups of up to three digits,
 * how the thousand-groups are joined, and an eighteen-nines value that uses all six scale words.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TranslateTest
{
   @Test
   public void wordsWithinOneGroup()
   {
      assertEquals("zero", Translate.longTranslation(0));
      assertEquals("thirteen", Translate.longTranslation(13));
      assertEquals("twenty", Translate.longTranslation(20));
      assertEquals("forty-five", Translate.longTranslation(45));
      assertEquals("three hundred", Translate.longTranslation(300));
      assertEquals("three hundred and nineteen", Translate.longTranslation(319));
   }

   @Test
   public void joinsBetweenGroups()
   {
      // "and" comes before a last group below one hundred (1000005 gives "and five"); otherwise
      // groups are joined by a comma (1000100 gives ", one hundred").
      assertEquals("one million and five", Translate.longTranslation(1000005));
      assertEquals("one million, one hundred", Translate.longTranslation(1000100));
      assertEquals("two billion, seventy-one million", Translate.longTranslation(2071000000L));
      assertEquals("one quadrillion and ninety", Translate.longTranslation(1000000000000090L));
      assertEquals("six quadrillion", Translate.longTranslation(6000000000000000L));
   }

   @Test
   public void largestValue()
   {
      // Each group is 999, so the six scales each appear once, joined by commas.
      String group = "nine hundred and ninety-nine";
      assertEquals(group + " quadrillion, " + group + " trillion, " + group + " billion, " + group
         + " million, " + group + " thousand, " + group,
         Translate.longTranslation(999999999999999999L));
   }
}
