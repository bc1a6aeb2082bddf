/*
 * Inserts a gabarit suffix, chosen from the width and the aspect ratio, into an image url just
 * before its last four characters, such as a .jpg extension, and writes the result back with
 * setUrl. Only ratios from 1.6 to 2.0 or exactly 1.0 get a suffix; any other ratio leaves the url
 * unchanged.
 */
package obrerex.lib.cache;

public class GabaritUtils {

    public static void applyGabarit(ImageId img, int w, int h) {

        double ratio = ((double) w / (double) h);

        String gabarit = null;

        if (ratio >= 1.6 && ratio <= 2.0) {

            // For example, w 300 and h 160 give ratio 1.875, which falls in the w < 553 band and
            // so gets _2328.
            if (w < 75) gabarit = "_2325";
            else if (w < 149) gabarit = "_2326";
            else if (w < 287) gabarit = "_2327";
            else if (w < 553) gabarit = "_2328";
            else

                gabarit = "_2329";

        } else if (ratio == 1.0) {

            if (w < 115) gabarit = "_2330";
            else

                gabarit = "_2331";

        }

        if (gabarit != null) {

            String urltochange = img.getUrl();

            if (urltochange.lastIndexOf("?v=1") == urltochange.length() - 4) {

                urltochange = urltochange.replace("?v=1", "");

            }

            int index = urltochange.lastIndexOf("_");

            // An underscore nine characters from the end marks an earlier five-character suffix,
            // which is cut out so the new one replaces it: a_2327.jpg becomes a.jpg.
            if (index != -1 && index == urltochange.length() - 9) urltochange =
                    urltochange.substring(0, urltochange.length() - 9) +
                    urltochange.substring(urltochange.length() - 4, urltochange.length());

            else if (index != -1) {

                String gabaritold = urltochange.substring(index + 1, index + 5);

                // A numeric suffix means the url already carries a gabarit
                try {

                    Integer.valueOf(gabaritold);

                    return ;

                } catch (Exception e) {}

            }

            try {

                urltochange =
                        urltochange.substring(0, urltochange.length() - 4) +
                        gabarit +
                        urltochange.substring(urltochange.length() - 4);

            } catch (Exception e) {

                return ;

            }

            img.setUrl(urltochange);

        }

    }

}
