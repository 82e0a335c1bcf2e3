/*
 * Rebuilds a RemoteMessage from a safe-parcel encoded Parcel. It keeps only the Bundle stored
 * under field id 2 and skips every other field, and newArray supplies typed arrays for the
 * Parcelable machinery.
 */
package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MessageCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // end is the parcel position where this object's fields stop, and the loop reads field headers
    // until it reaches that position.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;
    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch(SafeParcelReader.getFieldId(header)) {
        case 2: {
          bundle = SafeParcelReader.createBundle(parcel, header);
          break;
        }
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
      }
    }

    // If field 2 never appeared, bundle is still null here, and the RemoteMessage is built with
    // null.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RemoteMessage(bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RemoteMessage[size];
  }
}
