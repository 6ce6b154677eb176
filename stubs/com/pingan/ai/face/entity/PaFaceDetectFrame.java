// Stand-in for the Ping An face liveness SDK (com.pingan.ai.face), which no registry serves. Face
// liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so the detector does not start and no face is ever reported.
package com.pingan.ai.face.entity;

/** One captured face frame. */
public class PaFaceDetectFrame {

    /** The captured photo, JPEG as base64. */
    public String imageBase64;
    /** Digest of the photo, for checking it on the server. */
    public String imageDigest;
}
