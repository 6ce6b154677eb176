// Stand-in for the DSBridge library (wendu.dsbridge), which no registry serves.
package wendu.dsbridge;

/** Hands the result of an asynchronous JS-called native method back to the page. */
public interface CompletionHandler<T> {

    /** Sends the final result; the page's callback is then released. */
    void complete(T retValue);

    /** Finishes without a result. */
    void complete();

    /** Sends an intermediate result; the page's callback stays registered. */
    void setProgressData(T value);
}
