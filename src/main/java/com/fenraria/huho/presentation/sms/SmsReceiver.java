/*
 * Listens for incoming SMS broadcasts and turns each PDU into an SmsMessage. When the sender
 * matches one of two tags (ignoring case), it cuts a four-character code out of the body and
 * rebroadcasts it locally under action "sms" with extra "code". The first message from any other
 * sender ends handling of the whole batch. Exceptions thrown while parsing are logged and
 * swallowed.
 */
package com.fenraria.huho.presentation.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.util.Log;

public class SmsReceiver extends BroadcastReceiver {

	private static final String TAG = SmsReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {

		// Only SMS broadcasts from the telephony system are handled.
		final String action = intent.getAction();
		if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(action)
				&& !Telephony.Sms.Intents.SMS_DELIVER_ACTION.equals(action)) {
			return;
		}

		// Retrieves a map of extended data from the intent.
		final Bundle bundle = intent.getExtras();

		try {

			if (bundle != null) {

				final Object[] pdus = (Object[]) bundle.get("pdus");

				for (Object pdu : pdus) {

					SmsMessage currentMessage = SmsMessage
							.createFromPdu((byte[]) pdu);
					String senderNum = currentMessage
							.getDisplayOriginatingAddress();

					String message = currentMessage.getDisplayMessageBody();

					Log.e(TAG, "Received SMS, Sender: "
							+ senderNum);

					// Only messages from the OTP sender are handled; any other sender stops processing.
					if (senderNum.toLowerCase().contains("NXSMS".toLowerCase()) ||
							senderNum.toLowerCase().contains("NexmoSMS".toLowerCase())){

						// Stays null when the body has no colon, and the broadcast is still sent
						// with a null code.
						String code = null;
						int pos = message.indexOf(":");

						if (pos != -1) {
							// Skips the colon and one following character, then takes four: for
							// "Code: 1234 ok", pos is 4 and substring(6, 10) gives "1234". A body
							// shorter than pos + 6 throws, which is caught below.
							code = message.substring(pos + 2, pos + 6);
						}

						Log.e(TAG, "OTP received");

						final Intent intent_otp = new Intent("sms" );

						intent_otp.putExtra("code", code);

						LocalBroadcastManager.getInstance(context).sendBroadcast(intent_otp);

					} else {
						return;
					}
				} // end for loop
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception: " + e.getMessage());
		}
	}
}
