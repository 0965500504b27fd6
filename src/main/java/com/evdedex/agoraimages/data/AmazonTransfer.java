/*
 * Uploads JPEG files to S3 using Cognito developer-authenticated credentials. The constructor
 * builds a caching credentials provider from the identity id and token. performAmazonLogin runs a
 * background task that resolves the identity and adds the token to the provider's logins. Only
 * after that task succeeds are the S3 client and TransferUtility created, so the upload and cancel
 * methods must wait for the success callback. Only the id of the latest upload is kept for
 * cancelling.
 */
package com.evdedex.agoraimages.data;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.evdedex.agoraimages.AgoraApplication;
import com.evdedex.agoraimages.presentation.login.manager.amazon.AmazonIdentityProviderManager;
import com.evdedex.agoraimages.utils.AmazonRegionProvider;
import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.util.Map;

public class AmazonTransfer {

    private TransferUtility mTransferUtility;
    private AmazonS3Client mAmazonS3Client;
    /**
     * Starts at -1 until the first upload. Each new upload overwrites it, so only the most recent
     * transfer can be cancelled.
     */
    private int mCurrentUploadId = -1;

    private CognitoCachingCredentialsProvider mCredentialsProvider;
    private String mToken;

    public AmazonTransfer(
            final Context appContext,
            final String identityId,
            final String token) {
        // Makes the S3 client sign requests with Signature Version 4.
        System.setProperty("com.amazonaws.services.s3.enforceV4", "true");
        final AmazonIdentityProviderManager developerProvider = new AmazonIdentityProviderManager(
                "YOUR_AWS_ACCOUNT_ID",
                "YOUR_COGNITO_IDENTITY_POOL_ID",
                AmazonRegionProvider.getRegions(),
                identityId,
                token);

        mCredentialsProvider = new CognitoCachingCredentialsProvider(
                appContext,
                developerProvider,
                AmazonRegionProvider.getRegions()
        );

        mToken = token;
    }

    public void performAmazonLogin(final Context context, final OnAmazonAuthenticationFinished callback) {
        CognitoIdentityProviderAsyncTask task = new CognitoIdentityProviderAsyncTask(new OnAmazonAuthenticationFinished() {
            @Override
            public void onSuccess() {
                // The S3 client is built here, after the identity lookup succeeded. Its clock
                // offset comes from the application's recorded time skew, so request signatures
                // match server time.
                mAmazonS3Client = new AmazonS3Client(mCredentialsProvider);
                mAmazonS3Client.setTimeOffset(AgoraApplication.getInstance().getTimeSkew());
                mAmazonS3Client.setRegion(AmazonRegionProvider.getRegion());
                mTransferUtility = new TransferUtility(mAmazonS3Client, context);
                // The callback may be null. Setup still completes without it.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
        // Exactly two arguments: the provider key and the stored token. doInBackground returns
        // null for any other count.
        task.execute("cognito.identity.amazonaws.com", mToken);
    }

    public void uploadFileToS3(File file, String imageKey, TransferListener transferListener) {
        final ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpg");

        // Stores the object under imageKey as given, in the fixed bucket, with content type
        // image/jpg.
        TransferObserver transferObserver =
                mTransferUtility.upload(
                        "sample-media-bucket",
                        imageKey,
                        file,
                        metadata);
        transferObserver.setTransferListener(transferListener);
        mCurrentUploadId = transferObserver.getId();
    }

    public void uploadFileToS3(File file, String mediaId, String userId, TransferListener transferListener) {
        final ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("image/jpg");

        // Builds the key from user and media ids, for example userId "42" and mediaId "abc" give
        // "agoraimg/42/abc.jpg".
        TransferObserver transferObserver =
                mTransferUtility.upload(
                        "sample-media-bucket",
                        "agoraimg/" + userId + "/" + mediaId + ".jpg",
                        file,
                        metadata);
        transferObserver.setTransferListener(transferListener);
        mCurrentUploadId = transferObserver.getId();
    }

    public void cancelUploadToS3() {
        mTransferUtility.cancel(mCurrentUploadId);
    }

    /**
     * This asynctask adds the given provider token to the logins of the Cognito credentials provider
     * and returns the identity id, or null if the arguments are not a provider and a token.
     */
    private class CognitoIdentityProviderAsyncTask extends AsyncTask<String, Void, String> {

        private OnAmazonAuthenticationFinished mCallback;

        CognitoIdentityProviderAsyncTask(OnAmazonAuthenticationFinished callback) {
            this.mCallback = callback;
        }

        @Override protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String identityId = null;
            if (strings.length == 2) {
                final String identityProvider = strings[0];
                final String token = strings[1];

                try {
                    // A failed identity lookup returns null, which onPostExecute turns into
                    // onError. In that case the token is not added to the logins.
                    identityId = mCredentialsProvider.getIdentityId();
                } catch (AmazonClientException e) {
                    return null;
                }
                // The logins map is read, extended and written back, so logins set earlier stay in
                // place.
                final Map<String, String> logins = mCredentialsProvider.getLogins();
                logins.put(identityProvider, token);
                mCredentialsProvider.setLogins(logins);
            }

            return identityId;
        }

        /**
         * The value received is the identity id from doInBackground. A null or empty id reports an
         * error, anything else reports success.
         */
        @Override protected void onPostExecute(String token) {
            super.onPostExecute(token);
            if (!TextUtils.isEmpty(token)) {
                mCallback.onSuccess();
            } else {
                mCallback.onError();
            }
        }
    }

    // region Interfaces
    public interface OnAmazonAuthenticationFinished {
        void onSuccess();
        void onError();
    }
    // endregion

}
