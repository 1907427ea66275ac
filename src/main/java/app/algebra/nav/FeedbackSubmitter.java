/*
 * Click handler for a feedback form. It checks that both text fields are filled and marks each
 * empty one with an error. It then stores a Feedback record in the Firestore "feedback"
 * collection, shows a thank-you toast and navigates up. anchorView supplies the context for
 * preferences and the toast, and the view used to find the NavController.
 */
package app.algebra.nav;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.navigation.Navigation;

import com.google.firebase.firestore.FirebaseFirestore;
import com.cyrovex.booleanalgebra.model.Feedback;

public final class FeedbackSubmitter implements View.OnClickListener {
    public final EditText subjectField;
    public final EditText messageField;
    public final View anchorView;

    public FeedbackSubmitter(EditText subjectField, EditText messageField, View anchorView) {
        this.subjectField = subjectField;
        this.messageField = messageField;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View v) {
        EditText subject = subjectField;
        EditText message = messageField;
        final View view = anchorView;
        String subjectText = subject.getText().toString();
        String messageText = message.getText().toString();
        if (subjectText.isEmpty()) {
            subject.setError("require!");
        }

        if (messageText.isEmpty()) {
            message.setError("require!");
        }

        // Both fields are checked before this return, so the user sees every missing field at
        // once.
        if (subjectText.isEmpty() || messageText.isEmpty()) {
            return;
        }

        SharedPreferences preferences = view.getContext().getSharedPreferences("mode", Context.MODE_PRIVATE);
        // Null when no token has been saved in the "mode" preferences.
        String token = preferences.getString("token", null);

        Feedback feedback = new Feedback(
                subjectText,
                messageText,
                62,
                token
        );

        //FIRESTORE
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // add() starts an asynchronous write; the toast and the navigation below run without
        // waiting for it to finish.
        firestore.collection("feedback").add(feedback);
        Toast.makeText(view.getContext(), "Thank you for your valuable feedback", Toast.LENGTH_LONG).show();
        Navigation.findNavController(view).navigateUp();
    }
}
