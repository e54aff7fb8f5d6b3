/*
 * Reports whether a transfer, identified by bucket name, object key and encryption flag, succeeded
 * or failed.
 */
package com.taltaza.board.callback2;

public interface TransferListener {
    void onSuccess(String bucketName, String objectKey, boolean isEncrypt);

    void onFailure(String bucketName, String objectKey, boolean isEncrypt);
}
