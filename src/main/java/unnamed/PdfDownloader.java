/*
 * downloadFile sends a GET to the URL with a 15 s connect timeout and a 30 s read timeout,
 * requires HTTP 200, and streams the body into the file in 4096-byte chunks. The connection is
 * disconnected on both success and failure. buildFileName derives a local name from the URL's last
 * path segment, prefixed with the current epoch milliseconds.
 */
package unnamed;

import com.quadavel.driver.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

import kotlin.io.CloseableKt;

public abstract class PdfDownloader {

   public static void downloadFile(File file, String url) throws Exception {
      HttpURLConnection connection = null;
      try {
         URLConnection urlConnection = (new URL(url)).openConnection();
         // The cast requires an HTTP or HTTPS URL. Otherwise it throws before connection is set,
         // so no disconnect happens.
         connection = (HttpURLConnection)urlConnection;
         connection.setConnectTimeout(15000);
         connection.setReadTimeout(30000);
         connection.setRequestMethod("GET");
         connection.connect();
         int responseCode = connection.getResponseCode();
         // Any code other than 200, other 2xx codes included, is thrown with the code in the
         // message.
         if (responseCode != 200) {
            throw new Exception("服务器返回错误: " + responseCode);
         }

         InputStream input = connection.getInputStream();
         Throwable inputError = null;
         try {
            FileOutputStream output = new FileOutputStream(file);
            Throwable outputError = null;
            try {
               byte[] buffer = new byte[4096];

               while(true) {
                  int read = input.read(buffer);
                  if (read == -1) {
                     break;
                  }

                  output.write(buffer, 0, read);
               }

               output.flush();
            } catch (Throwable e) {
               outputError = e;
               throw e;
            } finally {
               // closeFinally closes the stream and, if the body already failed, adds a failure to
               // close as suppressed to that first error.
               CloseableKt.closeFinally(output, outputError);
            }
         } catch (Throwable e) {
            inputError = e;
            throw e;
         } finally {
            CloseableKt.closeFinally(input, inputError);
         }

         LogUtils.d("PDF下载完成: " + file.getAbsolutePath());
      } catch (Throwable e) {
         // Disconnects on any failure before rethrowing. The success path disconnects after the
         // try block.
         if (connection != null) {
            connection.disconnect();
         }

         throw e;
      }

      connection.disconnect();
   }

   public static String buildFileName(String url) {
      try {
         int slashIndex = url.lastIndexOf('/');
         int queryIndex = url.indexOf('?');
         // A '?' counts only when it comes after the last slash. For "a/b/x.pdf?t=1", slashIndex
         // is 3 and end is 9, giving "x.pdf". For "a?q=/b.pdf", the '?' is ignored and the name is
         // "b.pdf".
         int end = queryIndex > slashIndex ? queryIndex : url.length();
         // Requires a non-empty last segment. For "a/", slashIndex is 1 and end is 2, so the
         // generic name is used.
         if (slashIndex >= 0 && slashIndex < end - 1) {
            String name = url.substring(slashIndex + 1, end);
            // The check is case-sensitive, so ".PDF" falls back to the generic name.
            if (name.endsWith(".pdf")) {
               return new Date().getTime() + "_" + name;
            }

            return new Date().getTime() + "_document.pdf";
         }

         return new Date().getTime() + "_document.pdf";
      } catch (Exception e) {
         // Any exception while parsing is logged and answered with the generic timestamped name.
         LogUtils.e("自动捕获异常", e);
         return new Date().getTime() + "_document.pdf";
      }
   }
}
