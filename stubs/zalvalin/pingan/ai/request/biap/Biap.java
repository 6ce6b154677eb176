// Stand-in for the face-photo check client bundled with the e-SSC SDK (biap). The outside face-check
// service is not rebuilt: it keeps the server address it is given and answers every check with a
// refusal (msgCode "-1"), so no photo is ever taken as verified.
package zalvalin.pingan.ai.request.biap;

import java.util.HashMap;

public class Biap {

    private static final Biap INSTANCE = new Biap();

    private String url;

    public static Biap getInstance() {
        return INSTANCE;
    }

    public void setConfig(String url) {
        this.url = url;
    }

    /** The key exchange with the face-check service is not made here. */
    public void postPublicKey() {
    }

    /** Answers with a refusal in the form callers parse into CheckPhotoReultBean. */
    public String checkPhoto(HashMap faceReq, String imageBase64, String imageDigest) {
        return "{\"msgCode\":\"-1\",\"result\":{}}";
    }
}
