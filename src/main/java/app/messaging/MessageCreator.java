package app.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import parcel.ParcelReader;

public final class MessageCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields are read until the end position given by the header. Only field 2 (the bundle) is
    // kept; any other field is skipped.
    int end = ParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;
    while(parcel.dataPosition() < end) {
      int header = ParcelReader.readHeader(parcel);
      switch(ParcelReader.getFieldId(header)) {
        case 2: {
          bundle = ParcelReader.createBundle(parcel, header);
          break;
        }
        default: {
          ParcelReader.skipUnknownField(parcel, header);
          break;
        }
      }
    }

    ParcelReader.ensureAtEnd(parcel, end);
    // If field 2 is absent, the message is built with a null bundle.
    return new RemoteMessage(bundle);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RemoteMessage[size];
  }
}
