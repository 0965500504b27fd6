/*
 * Uploads one picture per intent on the IntentService worker thread. It reads an
 * UploadPictureEntity, logs in to Amazon with its identity id and token, and only after a
 * successful login starts the S3 upload. Each outcome is sent as a broadcast with the NOTIFICATION
 * action, carrying the UploadImageStatus ordinal under RESULT, a percentage and the file. A
 * completed upload also carries the slot id. UploadImageReceiver decodes these extras with the
 * same keys.
 */
package com.evdedex.agoraimages.service;

import android.app.IntentService;
import android.content.Intent;
import androidx.annotation.Nullable;

import com.evdedex.agoraimages.data.AmazonTransfer;
import com.evdedex.agoraimages.entitites.media.UploadPictureEntity;
import com.evdedex.agoraimages.utils.Logger;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;

public class UploadImageService extends IntentService {

    public static final String NOTIFICATION = "com.evdedex.agoraimages.service.receiver.UPLOAD_IMAGE";
    /**
     * The value stored here is an enum ordinal, so the sender and UploadImageStatus.get must agree
     * on the constant order.
     */
    public static final String RESULT = "broadcast.img_upload.result";
    public static final String ARG_IMG_DATA = "arg.img.data";
    public static final String IMG_UPLOAD_PROGRESS = "broadcast.img_upload.progress";
    public static final String ARG_IMG_SLOT_ID = "arg.img.slot.id";
    /**
     * Set for each intent handled, and read by the login error callback to attach the file to the
     * broadcast.
     */
    private File fileToUpload;
    private AmazonTransfer mAmazonTransferService;

    public UploadImageService() {
        super("UploadImageService");
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if(intent != null) {
            final UploadPictureEntity uploadPictureEntity =
                    intent.getParcelableExtra(ARG_IMG_DATA);

            fileToUpload = uploadPictureEntity.getFileToUpload();
            String amazonIdentityId = uploadPictureEntity.getAmazonIdentityId();
            String amazonToken = uploadPictureEntity.getAmazonToken();

            // A new transfer client is built for each intent, with that intent's credentials.
            mAmazonTransferService = new AmazonTransfer(getApplicationContext(),
                    amazonIdentityId, amazonToken);

            // The upload is chained inside the success callback, so no upload starts if login
            // fails.
            mAmazonTransferService.performAmazonLogin(getApplicationContext(), new AmazonTransfer.OnAmazonAuthenticationFinished() {
                @Override
                public void onSuccess() {
                    uploadImageToS3(uploadPictureEntity);
                }

                @Override
                public void onError() {
                    Intent intent = new Intent(NOTIFICATION);

                    // An authentication failure reports progress 0, like an upload error.
                    intent.putExtra(RESULT,
                            UploadImageStatus.ERROR_AUTH.ordinal());

                    intent.putExtra(IMG_UPLOAD_PROGRESS,
                            0);

                    intent.putExtra(ARG_IMG_DATA,
                            fileToUpload);

                    publishStatus(intent);
                }
            });
        }
    }

    private void uploadImageToS3(final UploadPictureEntity uploadPictureEntity) {
        // A local that shadows the field, taken directly from the entity that was passed in.
        final File fileToUpload = uploadPictureEntity.getFileToUpload();
        String slotId = uploadPictureEntity.getSlotId();
        String mId = uploadPictureEntity.getUserId();

        mAmazonTransferService.uploadFileToS3(fileToUpload, slotId, mId, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED produces a broadcast here. Other transfer states are ignored, and
                // failures arrive through onError.
                if(state == TransferState.COMPLETED){
                    // Broadcast the Intent.
                    Intent intent = new Intent(NOTIFICATION);

                    intent.putExtra(RESULT,
                            UploadImageStatus.UPLOADED.ordinal());

                    intent.putExtra(IMG_UPLOAD_PROGRESS,
                            100);

                    intent.putExtra(ARG_IMG_DATA,
                            fileToUpload);

                    // The slot id is attached only on completion, so receivers can tell which slot
                    // finished.
                    intent.putExtra(ARG_IMG_SLOT_ID,
                            uploadPictureEntity.getSlotId());

                    publishStatus(intent);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                Logger.d("Upload", "Current: " + bytesCurrent + " Total: " + bytesTotal);
                // The float cast keeps the division from truncating to 0 before completion. For
                // example, 512000 of 2048000 bytes gives 0.25 times 100, which is 25.
                int progress = (int) (((float)bytesCurrent/bytesTotal) * 100);

                // Broadcast the Intent.
                Intent intent = new Intent(NOTIFICATION);

                intent.putExtra(RESULT,
                        UploadImageStatus.UPDATE_PROGRESS.ordinal());

                intent.putExtra(IMG_UPLOAD_PROGRESS,
                        progress);

                intent.putExtra(ARG_IMG_DATA,
                        fileToUpload);

                publishStatus(intent);
            }

            @Override
            public void onError(int id, Exception ex) {
                // Broadcast the Intent.
                Intent intent = new Intent(NOTIFICATION);

                intent.putExtra(RESULT,
                        UploadImageStatus.ERROR.ordinal());

                intent.putExtra(IMG_UPLOAD_PROGRESS,
                        0);

                intent.putExtra(ARG_IMG_DATA,
                        fileToUpload);

                publishStatus(intent);
            }
        });
    }

    /**
     * The single point through which every status intent leaves the service.
     */
    private void publishStatus(Intent intent) {
        sendBroadcast(intent);
    }
}
