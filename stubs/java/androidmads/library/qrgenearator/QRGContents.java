// Small stand-in written for this project for the library androidmads QRGenerator
// (androidmads.library.qrgenearator), which no registry serves. It holds only the members the app calls.
package androidmads.library.qrgenearator;

/** Kinds of content a QR code can carry; the app only encodes plain text. */
public final class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }

    private QRGContents() {
    }
}
