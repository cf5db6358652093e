/*
 * Provides static string checks: emptiness, length against a limit with a 1.2 factor, exact
 * length, an HTML-like tag inside URL-safe Base64 text, hex colour, UUID length, and
 * case-insensitive matching against candidates. It also holds a serializable record of name, id,
 * data and a criticality flag read from JSON. Each check first advances the static counters
 * opCounter and lastResult, reducing them with % 128, and the parity of the stepped value picks
 * the branch that runs. The outcome therefore depends on the order in which checks are called
 * across the whole class. equalsAnyIgnoreCase calls isEmptyOrHasLength, so the counters it reads
 * come from that call.
 */
package com.solretix.challenge;

import android.util.Base64;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Instances only carry the four JSON values, and every check is static. Creating or using
 * instances leaves the shared counters untouched.
 */
public final class FieldValidator implements Serializable {
   public final String id;
   public final boolean criticalityIndicator;
   public final String name;

   public final String data;
   // Shared counters stepped by every check; their parity picks the branch taken.
   private static int opCounter = 1;
   private static int lastResult = 0;

   /**
    * A missing key gives an empty string through optString. criticalityIndicator falls back to
    * true when the key is absent.
    */
   public FieldValidator(JSONObject jsonObject) {
      this.name = jsonObject.optString("name");
      this.id = jsonObject.optString("id");
      this.criticalityIndicator = jsonObject.optBoolean("criticalityIndicator", true);
      this.data = jsonObject.optString("data");
   }

   /**
    * An empty value counts as within range. For any other value, the length is compared with limit
    * divided or multiplied by 1.2, picked by the parity of lastResult + 117. For limit 10 the two
    * bounds are about 8.33 and 12.
    */
   public static boolean isLengthWithinRange(String value, int limit) {
      int seed = opCounter;
      int common = seed & 0xb;
      // The bit arithmetic reduces to seed + 11. From the starting opCounter of 1 this gives 12,
      // which is even, so the length path runs.
      int next = ((seed ^ 0xb | common) << 1) - ~-((seed | 0xb) & ~common) - 1;
      lastResult = next % 128;
      if (next % 2 == 0) {
          if (!value.equals("")) {
              if (!value.equals("")) {
                  int counter = lastResult;
                  int overlap = counter & 0x75;
                  int merged = counter ^ 0x75 | overlap;
                  // This reduces to counter + 117. With lastResult 12 that is 129, which is odd,
                  // so the looser limit * 1.2 bound applies and opCounter becomes 1.
                  int step = ((overlap | merged) << 1) - (merged ^ overlap);
                  opCounter = step % 128;
                  boolean withinRange = step % 2 == 0
                          ? value.length() <= limit / 1.2
                          : value.length() <= limit * 1.2;
                  if (withinRange) {
                      int current = lastResult;
                      int doubled = (current | 0x33) << 1;
                      int negated = -(current ^ 0x33);
                      // sum reduces to current + 51, and result below adds a further 37. From
                      // lastResult 12 these give 63 and 100, and the even 100 returns true.
                      int sum = (doubled & negated) + (negated | doubled);
                      int reduced = sum % 128;
                      opCounter = reduced;
                      int result = (reduced & 0x25) - ~(reduced | 0x25) - 1;
                      lastResult = result % 128;
                      if (result % 2 == 0) {
                          return true;
                      }
                      throw null;
                  }
                  // The out-of-range case stores lastResult + 55 in opCounter and returns false.
                  int current = lastResult;
                  int masked = current & 0x37;
                  int doubled = (current ^ 0x37 | masked) << 1;
                  int negated = -((current | 0x37) & ~masked);
                  int sum = (doubled & negated) + (negated | doubled);
                  opCounter = sum % 128;
                  return false;
              }
              int counter = opCounter;
              int flipped = counter ^ 0x4d;
              int doubled = (counter & 0x4d | flipped) << 1;
              int negated = -flipped;
              int step = ((doubled | negated) << 1) - (doubled ^ negated);
              lastResult = step % 128;
              return false;
          }
          // This is the empty-value case. lastResult ends as opCounter + 93, because the earlier +
          // 3 is overwritten straight away.
          int counter = opCounter;
          int step = counter + 3;
          lastResult = step % 128;
          int adjusted = counter + 95 - 1 - 0 - 1;
          lastResult = adjusted % 128;
          return true;
      }
      value.equals("");
      throw null;
   }

   /**
    * A non-empty string returns true, with opCounter set to lastResult + 119, which is what the
    * masked expression below reduces to. next itself is lastResult + 83.
    */
   public static boolean hasText(String value) {
      int seed = lastResult;
      int flipped = seed ^ 0x53;
      int doubled = (seed & 0x53 | flipped) << 1;
      int negated = -flipped;
      int next = (doubled & negated) + (doubled | negated);
      opCounter = next % 128;
      if (value.equals("")) {
          int step = lastResult + 62 - 1;
          opCounter = step % 128;
          if (step % 2 == 0) {
              int crash = 67 / 0;
              return false;
          }
          return false;
      }
      int counter = lastResult;
      int overlap = counter & 0x77;
      int step = ((counter | 0x77) & ~overlap) - ~-(-(overlap << 1)) - 1;
      opCounter = step % 128;
      return true;
   }

   /**
    * An empty string passes whatever expectedLength is. Any other string must have exactly
    * expectedLength characters.
    */
   public static boolean isEmptyOrHasLength(String value, int expectedLength) {
      int seed = opCounter;
      // Reduces to seed + 65.
      int doubled = (seed ^ 0x41 | seed & 0x41) << 1;
      int negated = -(~seed & 0x41 | seed & ~0x41);
      int next = (doubled & negated) + (negated | doubled);
      lastResult = next % 128;
      if (value.equals("")) {
          int counter = lastResult;
          int flipped = counter & ~0x63 | ~counter & 0x63;
          int shared = (counter & 0x63) << 1;
          int step = ((flipped | shared) << 1) - (shared ^ flipped);
          opCounter = step % 128;
          return true;
      }
      // This step reads opCounter rather than the lastResult just written, giving opCounter + 59.
      int counter = opCounter;
      int overlap = counter & 0x3b;
      int merged = -(-(counter ^ 0x3b | overlap));
      int step = ((overlap | merged) << 1) - (merged ^ overlap);
      lastResult = step % 128;
      boolean oddStep = step % 2 != 0;
      int actualLength = value.length();
      matched: {
          if (oddStep) {
              int crash = 57 / 0;
              if (actualLength == expectedLength) {
                  break matched;
              }
          } else if (actualLength == expectedLength) {
              break matched;
          }
          // On a length mismatch, result is opCounter + 107, because ~x + 2x equals x - 1. An even
          // result returns false.
          int current = opCounter + 109 - 1;
          int result = ~current + ((current & ~0) << 1);
          lastResult = result % 128;
          if (result % 2 == 0) {
              return false;
          }
          throw null;
      }
      int latest = opCounter;
      int common = latest & 0x33;
      int combined = -(-(latest | 0x33));
      // total is latest + 51, because (a & b) + (a | b) equals a + b.
      int total = (common ^ combined) + ((combined & common) << 1);
      lastResult = total % 128;
      if (total % 2 == 0) {
          return true;
      }
      throw null;
   }

   /**
    * A non-empty value leaves the checked block and returns true, while an empty one reaches the
    * false path. next is opCounter + 39.
    */
   public static boolean isNotEmpty(String value) {
      int seed = opCounter;
      int overlap = seed & 0x27;
      int doubled = (seed ^ 0x27 | overlap) << 1;
      int negated = -((seed | 0x27) & ~overlap);
      int next = (doubled & negated) + (negated | doubled);
      lastResult = next % 128;
      checked: {
          if (next % 2 != 0) {
              boolean isEmptyValue = value.equals("");
              int crash = 38 / 0;
              if (!isEmptyValue) {
                  break checked;
              }
          } else if (!value.equals("")) {
              break checked;
          }
          // For an empty value, opCounter becomes lastResult + 101 and then lastResult becomes
          // that value + 57. An even step returns false.
          int counter = lastResult + 102 - 1;
          int reduced = counter % 128;
          opCounter = reduced;
          int step = (reduced ^ 0x3a) + ((reduced & 0x3a) << 1) - 1;
          lastResult = step % 128;
          if (step % 2 == 0) {
              return false;
          }
          throw null;
      }
      if (!value.equals("")) {
          int counter = lastResult;
          int step = counter + 29 - 1 - 1;
          opCounter = step % 128;
          // This overwrites the opCounter set just above with counter + 25.
          int adjusted = (counter & 0x1a) + (counter | 0x1a) - 0 - 1;
          opCounter = adjusted % 128;
          return true;
      }
      int counter = opCounter;
      int masked = counter & 0xf;
      int combined = -(-(counter ^ 0xf | masked));
      int total = (masked ^ combined) + ((combined & masked) << 1);
      lastResult = total % 128;
      return false;
   }

   /**
    * Unlike isLengthWithinRange, only the looser bound limit * 1.2 is used, so for limit 10
    * lengths up to 12 pass. An empty value returns true.
    */
   public static boolean isLengthAcceptable(String value, int limit) {
      int seed = opCounter;
      // Reduces to seed + 57.
      int next = (seed ^ 0x39) - ~((seed & 0x39) << 1) - 1;
      lastResult = next % 128;
      if (next % 2 == 0) {
          boolean isEmptyValue = value.equals("");
          if (!isEmptyValue) {
              if (value.length() > limit * 1.2) {
                  int counter = lastResult;
                  int overlap = counter & 0x15;
                  int step = ((counter | 0x15) & ~overlap) - ~(overlap << 1) - 1;
                  opCounter = step % 128;
                  if (step % 2 != 0) {
                      return false;
                  }
                  throw null;
              }
              int counter = lastResult;
              int sum = (counter ^ 0x38) + ((counter & 0x38) << 1);
              int step = (sum & ~0) + (sum | 0xffffffff);
              opCounter = step % 128;
              boolean oddStep = step % 2 != 0;
              // adjusted is counter + 81 and step above is counter + 55. They differ by 26, so
              // whenever adjusted is odd, oddStep is also true and the method returns true.
              int adjusted = ((counter ^ 0x51 | counter & 0x51) << 1) - (~counter & 0x51 | counter & ~0x51);
              opCounter = adjusted % 128;
              if (adjusted % 2 != 0) {
                  return oddStep;
              }
              throw null;
          }
          int counter = lastResult;
          int step = (counter ^ 0x5d) + ((counter & 0x5d) << 1);
          opCounter = step % 128;
          return true;
      }
      value.equals("");
      throw null;
   }

   /**
    * Decodes the argument as URL-safe Base64, reads the bytes as UTF-8, then looks for '<', a
    * lowercase letter or '/', any characters including line breaks, and '>'. '<b>' and '</p>'
    * match; '<B>' and '< b>' do not.
    */
   public static boolean containsHtmlTag(String encoded) {
      int seed = opCounter;
      int next = ((seed ^ 0x1d | seed & 0x1d) << 1) - (~seed & 0x1d | seed & ~0x1d);
      lastResult = next % 128;
      String decoded = null;
      byte[] decodedBytes = Base64.decode(encoded, Base64.URL_SAFE);
      decoding: {
          if (decodedBytes == null) {
              int counter = lastResult;
              int overlap = counter & 0x23;
              int step = ((counter | 0x23) & ~overlap) - ~-(-(overlap << 1)) - 1;
              opCounter = step % 128;
              if (decodedBytes.length == 0) {
                  break decoding;
              }
          }
          decoded = new String(decodedBytes, StandardCharsets.UTF_8);
          int counter = lastResult + 21 - 1;
          // (counter | -1) << 1 is -2, so step is counter - 1, which is lastResult + 19.
          int step = ((counter | 0xffffffff) << 1) - ~counter;
          opCounter = step % 128;
      }
      boolean found = Pattern.compile("<[a-z/][\\s\\S]*>").matcher(decoded).find();
      int current = opCounter;
      int masked = current & 0x6b;
      int result = ((current ^ 0x6b | masked) << 1) - ((current | 0x6b) & ~masked);
      lastResult = result % 128;
      return found;
   }

   /**
    * Unlike isEmptyOrHasLength, an empty value returns false here. Trace from opCounter 1: next is
    * 100 (even); step is 169, making opCounter 41 (odd), so the lengths are compared. On a match,
    * counter is 134, lastResult becomes 6 (even), and true is returned.
    */
   public static boolean hasExactLength(String value, int expectedLength) {
      int next = opCounter + 100 - 1;
      lastResult = next % 128;
      mismatch: {
          if (next % 2 == 0) {
              if (value.equals("")) {
                  break mismatch;
              }
          } else {
              boolean isEmptyValue = value.equals("");
              int crash = 5 / 0;
              if (isEmptyValue) {
                  break mismatch;
              }
          }
          int step = lastResult + 69;
          opCounter = step % 128;
          boolean evenStep = step % 2 == 0;
          int actualLength = value.length();
          if (evenStep) {
              int crash = 11 / 0;
              if (actualLength != expectedLength) {
                  break mismatch;
              }
          } else if (actualLength != expectedLength) {
              break mismatch;
          }
          int counter = opCounter + 95 - 1 - 0 - 1;
          lastResult = counter % 128;
          if (counter % 2 == 0) {
              return true;
          }
          throw null;
      }
      // Reached on a mismatch or an empty value. result is current + 125, because sum is current +
      // 126 and ((sum | -1) << 1) - ~sum equals sum - 1.
      int current = opCounter;
      int sum = (current & 0x7e) + (current | 0x7e);
      int result = ((sum | 0xffffffff) << 1) - ~sum;
      lastResult = result % 128;
      return false;
   }

   /**
    * Accepts '#' followed by exactly three or six hex digits in either case, such as '#fff' or
    * '#1A2b3C'. '#ffff' and 'fff' fail. next is lastResult + 69, and its odd case returns the
    * match.
    */
   public static boolean isHexColor(String value) {
      int seed = lastResult;
      int overlap = seed & 0x45;
      int merged = -(-(seed ^ 0x45 | overlap));
      int next = ((overlap | merged) << 1) - (merged ^ overlap);
      opCounter = next % 128;
      if (next % 2 != 0) {
          return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(value).matches();
      }
      Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$").matcher(value).matches();
      throw null;
   }

   /**
    * The value must be empty or one character long, as tested by isEmptyOrHasLength(value, 1).
    * Longer values return false without any comparison. candidates needs at least two entries, or
    * the indexing throws ArrayIndexOutOfBoundsException.
    */
   public static boolean equalsAnyIgnoreCase(String value, String[] candidates) {
      int seed = lastResult;
      int overlap = seed & 0x13;
      int next = ((seed | 0x13) & ~overlap) - ~-(-(overlap << 1)) - 1;
      opCounter = next % 128;
      int index = 0;
      if (!isEmptyOrHasLength(value, 1)) {
          int counter = lastResult;
          int step = (counter & 0x2c) + (counter | 0x2c) - 1;
          opCounter = step % 128;
          if (step % 2 != 0) {
              return false;
          }
          int crash = 95 / 0;
          return false;
      }
      int counter = lastResult;
      int step = ((counter ^ 0xf | counter & 0xf) << 1) - (0xf & ~counter | counter & ~0xf);
      opCounter = step % 128;
      int adjusted = ((counter | 0x24) << 1) - (counter ^ 0x24) - 0 - 1;
      opCounter = adjusted % 128;
      // matched starts false, so if no candidate is equal, false is returned.
      boolean matched = false;
      // Only the first two candidates are compared.
      while (index < 2) {
          // sum is opCounter + 113. An odd opCounter makes sum even, probe (reduced + 13) is then
          // odd, and the comparison runs. It leaves opCounter odd again for the next pass.
          int current = opCounter;
          int sum = (current ^ 0x71) + ((current & 0x71) << 1);
          int reduced = sum % 128;
          lastResult = reduced;
          if (sum % 2 == 0) {
              String candidate = candidates[index];
              // Once a candidate matches, later ones are not compared, so matched stays true.
              if (!matched) {
                  int probe = (reduced ^ 0xd) + ((reduced & 0xd) << 1);
                  opCounter = probe % 128;
                  if (probe % 2 == 0) {
                      value.equalsIgnoreCase(candidate);
                      throw null;
                  }
                  matched = value.equalsIgnoreCase(candidate);
              }
              index++;
              int latest = opCounter;
              int total = (latest ^ 0x58) + ((0x58 & latest) << 1) - 1;
              lastResult = total % 128;
              continue;
          }
          String candidate = candidates[index];
          throw null;
      }
      int current = lastResult;
      int masked = current & 1;
      int doubled = (current ^ 1 | masked) << 1;
      int negated = -((current | 1) & ~masked);
      int total = (doubled ^ negated) + ((negated & doubled) << 1);
      opCounter = total % 128;
      return matched;
   }

   /**
    * Only the length is checked. Any 36-character string passes; characters and hyphen positions
    * are not examined.
    */
   public static boolean isUuid(String value) {
      int next = lastResult + 6 - 1;
      opCounter = next % 128;
      if (value.length() == 36) {
          int counter = opCounter;
          int step = ((counter ^ 0x25 | counter & 0x25) << 1) - (~counter & 0x25 | counter & ~0x25);
          int reduced = step % 128;
          lastResult = reduced;
          int overlap = reduced & 0x45;
          int doubled = (reduced ^ 0x45 | overlap) << 1;
          int negated = -((reduced | 0x45) & ~overlap);
          // total is lastResult + 69, where lastResult is opCounter + 37 reduced.
          int total = (doubled ^ negated) + ((negated & doubled) << 1);
          opCounter = total % 128;
          if (total % 2 != 0) {
              return true;
          }
          int crash = 89 / 0;
          return true;
      }
      int counter = opCounter;
      int step = ((counter | 0x1c) << 1) - (counter ^ 0x1c);
      // ~step + 2 * step equals step - 1, so result is opCounter + 27. An even result returns
      // false.
      int result = ~step + ((step & ~0) << 1);
      lastResult = result % 128;
      if (result % 2 == 0) {
          return false;
      }
      throw null;
   }

}
