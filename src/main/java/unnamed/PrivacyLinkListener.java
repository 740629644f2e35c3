/*
 * Reacts to a tapped link in text. Kinds 0 and 1 treat the payload as a Function0 and run it. Any
 * other kind treats the payload as a Context and opens AgreementActivity for the privacy policy
 * page, passing a title and an address as bundle extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import com.quadavel.driver.ui.activities.AgreementActivity;

import kotlin.jvm.functions.Function0;

public final class PrivacyLinkListener implements LinkInteractionListener {
   public final int kind;
   public final Object payload;

   public PrivacyLinkListener(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void onClick(LinkAnnotation annotation) {
      int kind = this.kind;
      Object payload = this.payload;
      switch (kind) {
         case 0:
            ((Function0)payload).invoke();
            return;
         case 1:
            ((Function0)payload).invoke();
            return;
         default:
            Context context = (Context)payload;

            // Failures to build or start the activity are caught and logged with their message, so
            // a tap that cannot open the page shows nothing instead of crashing.
            try {
               Bundle bundle = new Bundle();
               bundle.putString("title", "《隐私政策》");
               bundle.putString("url", "file:///android_asset/h5/index.html#/news/detail?id=80&headerShow=0");
               Intent intent = new Intent(context, AgreementActivity.class);
               intent.putExtras(bundle);
               intent.addFlags(268435456);
               context.startActivity(intent);
            } catch (Exception e) {
               ErrorLogger.logError("启动AgreementActivity失败: ", e.getMessage(), null, 2, null);
            }
            return;
      }
   }
}
