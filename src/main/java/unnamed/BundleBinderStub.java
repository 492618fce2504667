/*
 * Binder stub whose transaction handling depends on a mode byte fixed at construction. Mode 0
 * treats the instance as a BundleResultStub and handles codes 2 to 5. Mode 1 treats it as a
 * BundleCallbackStub and handles codes 2 and 3. Other modes defer wholly to Binder. Each handled
 * code reads one Bundle from the parcel and returns true, and unknown codes return false.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class BundleBinderStub extends Binder implements IInterface {
   public final byte switching_field;

   public BundleBinderStub(byte mode) {
      this.switching_field = mode;
   }

   @Override
   public IBinder asBinder() {
      return this.switching_field != 0 ? this : this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      byte mode = this.switching_field;
      boolean handled = false;
      switch (mode) {
         case 0: {
            // codes above the last user transaction are handled by Binder itself
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               // enforceInterface consumes and checks the interface token, so it must run before
               // the Bundle is read.
               data.enforceInterface(this.getInterfaceDescriptor());
            }

            // The cast requires mode-0 instances to be a BundleResultStub; any other subclass
            // throws ClassCastException here.
            IBundleCallback callback = (BundleResultStub) this;
            if (code == 2) {
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               Bundle bundle = (Bundle) ParcelHelper.readBundle(data);
               ParcelHelper.finishParcel(data);
               callback.onErrorReceived(bundle);
            } else if (code == 3) {
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               Bundle bundle = (Bundle) ParcelHelper.readBundle(data);
               ParcelHelper.finishParcel(data);
               callback.onResultReceived(bundle);
            } else if (code == 4) {
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               Bundle bundle = (Bundle) ParcelHelper.readBundle(data);
               ParcelHelper.finishParcel(data);
               // Codes 4 and 5 also require the callback to be an IntegrityCallback. After reading
               // the Bundle, both complete its completion source through the service's connection.
               IntegrityCallback integrityCallback = (IntegrityCallback) callback;
               integrityCallback.service.serviceConnection.finishTask(integrityCallback.completionSource);
            } else if (code == 5) {
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               Bundle bundle = (Bundle) ParcelHelper.readBundle(data);
               ParcelHelper.finishParcel(data);
               IntegrityCallback integrityCallback = (IntegrityCallback) callback;
               integrityCallback.service.serviceConnection.finishTask(integrityCallback.completionSource);
            } else {
               return handled;
            }

            return true;
         }
         case 1: {
            // If super declines a high code, control falls through to the code checks, none match,
            // and false is returned.
            if (code > 16777215) {
               if (super.onTransact(code, data, reply, flags)) {
                  return true;
               }
            } else {
               data.enforceInterface(this.getInterfaceDescriptor());
            }

            BundleCallback callback = (BundleCallbackStub) this;
            if (code == 2) {
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               int marker = ParcelUtils.marker;
               // A non-zero int flag means a Bundle follows and is built by Bundle.CREATOR; zero
               // yields null.
               Bundle bundle = (Bundle) (data.readInt() != 0 ? (Parcelable) creator.createFromParcel(data) : null);
               int dataAvail = data.dataAvail();
               // Unread bytes after the Bundle mean the parcel held more than this code expects,
               // so the call fails with BadParcelableException reporting the leftover count.
               if (dataAvail > 0) {
                  throw new BadParcelableException(StringUtils.appendInt(dataAvail, "Parcel data not fully consumed, unread size: "));
               }

               callback.onBundle(bundle);
            } else if (code == 3) {
               Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
               int marker = ParcelUtils.marker;
               Bundle bundle = (Bundle) (data.readInt() != 0 ? (Parcelable) creator.createFromParcel(data) : null);
               int dataAvail = data.dataAvail();
               if (dataAvail > 0) {
                  throw new BadParcelableException(StringUtils.appendInt(dataAvail, "Parcel data not fully consumed, unread size: "));
               }

               callback.onBundleResult(bundle);
            } else {
               return handled;
            }

            return true;
         }
         default:
            return super.onTransact(code, data, reply, flags);
      }
   }
}
