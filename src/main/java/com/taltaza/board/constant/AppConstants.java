/*
 * Gathers fixed values used across the app: two long key strings, media pick and crop request
 * codes, file names, a buffer size, aspect ratios, request and result codes, and message codes.
 * CONFIG_VERSION is the only field here without final.
 */
package com.taltaza.board.constant;

public class AppConstants {

    /**
     * Not final, so it can be reassigned at runtime, unlike the other fields in this class.
     */
    public static int CONFIG_VERSION = 1;

    public static final String KEY_BLOB_1 = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgDZCwOIGDU7geEIR7EsTjhCDN29BDbwFCaFR9igmyzzNBSxPtvnMk0Gu7pVV77AcYmvvnD272XTfycA0n+hAyzo23hYYQ/IeOAunRuE8G7fD3rQIk9LkIitJV38ltJ328sEkd1mhy1k6TJOm8hXIVlCP9zo3Ix8aW7TE9qNNm2UCqtbVvx/VuRATOOAiDX/F1EU9vK2X9h/8x7AnqlE41iCqeljCKAoC6ZCy6BII1/Yamh0+R91TzCrxpNK+Cts8gPQk/WdyPDKEbDkt8tsLSIKMU6CBTEMjLHJS5Y1o/QoBsan4dMAlgtfIiM+qao9oZqusGkDReTfrw8swRmwFNNiXLPfOP5tM2k+rNCC+MUHXAFvFqIOjo/n8P4CxCsV+RHAIQvnOJHMDMirWOiqigO8bF3QDXF2kpbV4CLa6BUpuKyGGOUlBmyImPsoq1r0xeFMWRXHMM3iJrgKCEpEkCFP9jJ0F0uaPPGfo3pItTqhHcnCiHB1ZB0tjcrsugSM009Mfiw9nZaXVTz1wl6PbNDTff5aPpApGcB4/lF/ZkkWTHADs0N9fC9bbYPapChl0AmmDBD6ua69Vkkuv0IlGD+hI5M4qRphspl/MnTVcQK35jGktlZZIpCdpvTz4CnY5YKRefFAnuf49Q0rXKkZdjckIdRcfHDTCZ+o7HmjNqic0BIt2rdQDhQe2b/Fr6vK/ojc+/RM5HN/ZcWJcUuTpQlzinA6Fp/qZTc+r2LLPqyTP6ThoafYl8nTRNBICIAVNkbQ+Tqi8RD59D9omdPk/pVXj62BUPztoJv7Rj==";

    public static final String KEY_BLOB_2 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";

    /** Share. */
    public static final String SHARE_PKG_NAME = "com.umeng.share";

    /**
     * PICK_FROM_GALLERY and PHOTO_REQUEST_CROP both equal 2, so code that branches on a returned
     * code alone cannot tell these two apart.
     */
    public static final int PICK_FROM_CAMERA = 1;
    public static final int PICK_FROM_GALLERY = 2;
    public static final int PICK_FROM_FILE = 3;

    /** temp file. */
    public static final String TEMP_PHOTO_FILE = "temp_photo.jpg";
    public static final int PHOTO_REQUEST_CROP = 2;

    public static final String DB_FILE_NAME = "yhlv.db";

    public static final int IO_BUFFER_SIZE = 20000;

    public static final float ASPECT_RATIO_WIDE = 2.2f;
    public static final float ASPECT_RATIO_MID = 1.8f;
    public static final float ASPECT_RATIO_NARROW = 1.3f;
    public static final float ASPECT_RATIO_SCREEN = 1.777f;

    /**
     * The dao callbacks report through these codes: REQUEST_CODE_A (0x100 = 256) on success and
     * REQUEST_CODE_B (257) on failure; only BeanResultCallback uses REQUEST_CODE_C (258), when the
     * server status is not 200.
     */
    public static final int REQUEST_CODE_A = 0x100;
    public static final int REQUEST_CODE_B = 0x101;
    public static final int REQUEST_CODE_C = 0x102;
    public static final int REQUEST_CODE_D = 0x103;
    public static final int REQUEST_CODE_E = 0x104;
    public static final int REQUEST_CODE_F = 0x105;
    public static final int REQUEST_CODE_G = 0x106;
    public static final int REQUEST_CODE_H = 0x107;
    public static final int REQUEST_CODE_I = 0x108;
    public static final int REQUEST_CODE_J = 0x109;

    public static final int RESULT_CODE_A = 1;
    public static final int RESULT_CODE_B = 2;

    /**
     * Written in hex, so the sequence is not contiguous in decimal: 0x219 is 537 but 0x220 is 544.
     */
    public static final int MSG_WHAT_A = 0x216;
    public static final int MSG_WHAT_B = 0x217;
    public static final int MSG_WHAT_C = 0x218;
    public static final int MSG_WHAT_D = 0x219;
    public static final int MSG_WHAT_E = 0x220;

    public static final String ALIPAY_PARTNER_ID = "YOUR_PARTNER_ID";

    public static final String SUPPORT_EMAIL = "pay@vendor.example";
}
