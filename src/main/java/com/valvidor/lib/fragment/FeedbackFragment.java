/*
 * Dialog that offers feedback by email: a bug report, a suggestion and, when Logger is enabled, a
 * log dump. All three click listeners call sendFeedbackEmail with flags that choose the kind. It
 * gathers device and app details, builds the recipient and message, opens a mail chooser and
 * records a "feedback_mail" analytics event. The user login comes from the ARG_USER_LOGIN
 * argument, so the fragment needs an arguments bundle before it is shown.
 */
package com.valvidor.lib.fragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.valvidor.lib.AppPreferences;
import com.valvidor.lib.AppUtils;
import com.valvidor.lib.IdResources;
import com.valvidor.lib.LayoutIds;
import com.valvidor.lib.StringIds2;
import com.valvidor.lib.analytics.AnalyticsTracker;
import com.valvidor.lib.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FeedbackFragment extends DialogFragment
{
  private final View.OnClickListener bugClickListener = new BugClickListener(this);
  private final View.OnClickListener suggestionClickListener = new SuggestionClickListener(this);
  private final View.OnClickListener logsClickListener = new LogsClickListener(this);

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // requestFeature must run before content is added to the dialog window, so it comes before the
    // layout is inflated.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    View result = inflater.inflate(LayoutIds.fragment_feedback, container, false);
    Button reportBugButton = (Button) result.findViewById(IdResources.feedback_bug);
    Button reportSuggestionButton =
        (Button) result.findViewById(IdResources.feedback_suggestion);

    reportBugButton.setOnClickListener(this.bugClickListener);
    reportSuggestionButton.setOnClickListener(this.suggestionClickListener);

    // The logs button is made visible and given a listener only when logging is on.
    if (Logger.isEnabled())
    {
      Button reportLogsButton = (Button) result.findViewById(IdResources.feedback_logs);
      reportLogsButton.setVisibility(View.VISIBLE);
      reportLogsButton.setOnClickListener(this.logsClickListener);
    }

    return result;
  }

  final void sendFeedbackEmail(boolean isSuggestion, boolean isReportingLogs)
  {
    String userEmail = getArguments().getString("ARG_USER_LOGIN");
    String appVersion = getAppVersion();
    String androidVersion = Build.VERSION.RELEASE;
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;

    String packageName = getActivity().getApplication().getPackageName();
    String appName = AppUtils.getAppLabelCompact(getActivity());

    // Footer for issue and suggestion mails; a missing login or version prints as the word null.
    String message = "\n\n\n" + userEmail + " - v" + appVersion + " - Android " +
                     androidVersion + " - " + manufacturer + " - " + model + " - " +
                     packageName;

    String emailType;
    // Logs take priority: the whole message is replaced by the logcat dump, so the device footer
    // is dropped.
    if (isReportingLogs)
    {
      message = readLogcat();
      emailType = "logs";
    }
    else if (isSuggestion)
    {
      message = getString(StringIds2.feedback_suggestion_message) + message;
      emailType = "suggestion";
    }
    else
    {
      message = getString(StringIds2.feedback_issue_message) + message;
      emailType = "issue";
    }

    // The kind (issue, suggestion or logs) becomes the last part of the recipient's local part,
    // after the app name.
    String email = "feedback+" + appName + "-Android-" + emailType + "@mail.example";
    // SENDTO with a bare mailto: URI limits the chooser to apps that handle email.
    Intent intent = new Intent("android.intent.action.SENDTO",
                               Uri.parse("mailto:"));
    intent.putExtra("android.intent.extra.EMAIL", new String[] {email});
    intent.putExtra("android.intent.extra.SUBJECT", buildEmailSubject(userEmail));
    intent.putExtra("android.intent.extra.TEXT", message);
    // Log reports pass isSuggestion as false, so they get the bug chooser title.
    startActivity(Intent.createChooser(intent, getText((isSuggestion) ?
                                                       StringIds2.feedback_chooser_title_suggestion :
                                                       StringIds2.feedback_chooser_title_bug)));

    AnalyticsTracker.getInstance(getActivity()).track("feedback_mail");
  }

  private String buildEmailSubject(String userEmail)
  {
    return getString(StringIds2.settings_feedback_email_subject,
                     AppUtils.getAppDisplayName(getActivity()), userEmail);
  }

  private String getAppVersion()
  {
    // Stays null if the package manager cannot find this app's own package.
    String appVersion = null;
    try
    {
      appVersion = getActivity().getPackageManager()
          .getPackageInfo(getActivity().getPackageName(), 0).versionName;
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }
    return appVersion;
  }

  private String readLogcat()
  {
    try
    {
      // -d dumps the current log buffer and exits, so the read loop ends; -v time puts a timestamp
      // on each line.
      Process process = Runtime.getRuntime().exec("logcat -d -v time");
      BufferedReader bufferedReader = new BufferedReader(
          new InputStreamReader(process.getInputStream()));
      StringBuilder log = new StringBuilder();
      String line;
      while ((line = bufferedReader.readLine()) != null)
      {
        log.append(line).append(" \n");
      }

      // The debug log stored in AppPreferences follows the logcat text under a Location Logs
      // heading.
      log.append("\n\n\nLocation Logs\n\n").append(AppPreferences.getDebugLog(getActivity()));

      return log.toString();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

    // An IOException from starting or reading the process leaves the message empty.
    return "";
  }
}
