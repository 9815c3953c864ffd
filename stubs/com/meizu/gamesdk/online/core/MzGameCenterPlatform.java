// Stand-in for the game-centre SDK. Login and the ID check ask the player through plain dialogs;
// pay stands in for a billing service and answers unpaid. answerNext, which only tests call, makes
// the next login, real-name look-up, ID check or pay answer with the code and message given.
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.meizu.gamesdk.model.callback.ExitCallback;
import com.meizu.gamesdk.model.callback.MzAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.model.model.MzAuthInfo;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class MzGameCenterPlatform {

	private static final int FAILED = 1;
	private static final int CANCELED = 2;

	/** Ages of the accounts that passed the ID check, by uid. */
	private static final Map<String, Integer> ages = new HashMap<>();
	private static MzAccountInfo account;
	private static Integer nextCode;
	private static String nextMsg;

	public static void answerNext(int code, String msg) {
		nextCode = code;
		nextMsg = msg;
	}

	private static Integer takeAnswer() {
		Integer code = nextCode;
		nextCode = null;
		return code;
	}

	public static void login(Activity activity, final MzLoginListener listener) {
		Integer code = takeAnswer();
		if (code != null) {
			listener.onLoginResult(code, null, nextMsg);
			return;
		}
		ask(activity, "Account name", "Log in", new Answer() {
			@Override
			public void onAnswer(String name) {
				if (name == null) {
					listener.onLoginResult(CANCELED, null, "login cancelled");
				} else if (name.isEmpty()) {
					listener.onLoginResult(FAILED, null, "the account name is empty");
				} else {
					String uid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
					account = new MzAccountInfo(uid, name, UUID.randomUUID().toString());
					listener.onLoginResult(0, account, "login ok");
				}
			}
		});
	}

	public static void exitSDK(Activity activity, ExitCallback callback) {
		Objects.requireNonNull(activity, "activity");
		callback.onSDKExit();
	}

	/**
	 * Type 1 with the age once the account has passed the ID check, else type 0. An app id is
	 * needed.
	 */
	public static void getMzAuthInfo(Activity activity, String appId, MzAccountInfo account,
			MzAuthInfoListener listener) {
		Integer code = takeAnswer();
		if (code != null) {
			listener.onFailed(code, nextMsg);
			return;
		}
		if (appId == null) {
			listener.onFailed(FAILED, "no app id");
			return;
		}
		Integer age = ages.get(account.getUid());
		if (age != null) {
			listener.onSuccess(1, new MzAuthInfo(age));
		} else {
			listener.onSuccess(0, null);
		}
	}

	/**
	 * Asks for the logged-in player's date of birth and records the age, in whole years.
	 */
	public static void authenticateID(Activity activity, final MzAuthenticateListener listener) {
		Integer code = takeAnswer();
		if (code != null) {
			listener.onAuthenticateIDResult(code, nextMsg);
			return;
		}
		ask(activity, "Date of birth (yyyyMMdd)", "Verify", new Answer() {
			@Override
			public void onAnswer(String text) {
				if (text == null) {
					listener.onAuthenticateIDResult(CANCELED, "ID check cancelled");
					return;
				}
				try {
					LocalDate birth = LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE);
					ages.put(account.getUid(), Period.between(birth, LocalDate.now()).getYears());
					listener.onAuthenticateIDResult(0, "ID verified");
				} catch (DateTimeParseException e) {
					listener.onAuthenticateIDResult(FAILED, "not a date of birth: " + text);
				}
			}
		});
	}

	public static void pay(Activity activity, Bundle order, MzPayListener listener) {
		Objects.requireNonNull(activity, "activity");
		Integer code = takeAnswer();
		if (code != null) {
			listener.onPayResult(code, order, nextMsg);
		} else {
			listener.onPayResult(FAILED, order, "unpaid: no billing service here");
		}
	}

	private interface Answer {
		/** The trimmed text, or null when the player cancelled. */
		void onAnswer(String text);
	}

	private static void ask(Activity activity, String title, String ok, final Answer answer) {
		final EditText input = new EditText(activity);
		input.setId(android.R.id.edit);
		input.setHint(title);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				answer.onAnswer(which == DialogInterface.BUTTON_POSITIVE ? input.getText().toString().trim() : null);
			}
		};
		new AlertDialog.Builder(activity).setTitle(title).setView(input).setCancelable(false)
				.setPositiveButton(ok, click).setNegativeButton("Cancel", click).show();
	}
}
