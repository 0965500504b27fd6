// Stand-in for the Zendesk support SDK's request screen (zendesk.support.request), which is not on
// Maven Central and whose help desk can't be reached here. show() hands the request to the user's
// mail app instead: a new message with the request's subject and its tags as the text.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import zendesk.support.Support;

public class RequestActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String subject;
        private String[] tags = new String[0];

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Does nothing before Support.INSTANCE.init, or when no app can send mail.
         */
        public void show(Context context) {
            if (!Support.INSTANCE.isInitialized()) {
                Log.e("RequestActivity", "Support is not initialized");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", tags));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }
}
