/*
 * Holds one string used in three roles. As a remote call it sends the string with a callback
 * binder to the service under code 2. As a text handler it flags spans whose text matches.
 * toString wraps the value in angle brackets when type is 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class StringRemoteCall implements EventHandler, RemoteCall
{
    public final byte type;
    public final String value;
    
    /**
     * This constructor ignores e82 and fixes type to 2, so toString falls back to Object's form.
     */
    public StringRemoteCall(e82 e82, final String value) {
        this.type = 2;
        this.value = value;
    }
    
    @Override
    public void accept(final Object o, final Object o2) throws RemoteException {
        final az2 az2 = (az2)((er3)o).getService();
        final a82 a82 = new a82((vb1)o2, (byte)0);
        final Parcel d = az2.obtainParcelWithToken();
        d.writeString(value);
        final int a = qe2.a;
        d.writeStrongBinder(a82);
        // The parcel carries the string and then the callback binder, in that order, and is sent
        // with code 2.
        az2.e(2, d);
    }
    
    @Override
    public Object getResult() {
        // getResult returns the call object itself.
        return this;
    }
    
    @Override
    public boolean process(final CharSequence charSequence, final int n, final int n2, final SpanFlags spanFlags) {
        // On a match the low two flag bits are kept, 0x4 is set and false is returned, so 0x9
        // becomes 0x5 and 0x7 stays 0x7. A mismatch returns true and leaves the flags alone.
        if (TextUtils.equals(charSequence.subSequence(n, n2), (CharSequence)this.value)) {
            spanFlags.flags = ((spanFlags.flags & 0x3) | 0x4);
            return false;
        }
        return true;
    }
    
    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 1: {
                return "<" + this.value + ">";
            }
        }
    }
    
    public StringRemoteCall(final String value, final byte type) {
        this.type = type;
        this.value = value;
    }
}
