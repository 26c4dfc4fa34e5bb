/*
 * Holds direct references to the views with ids in R.layout.fragment_test_question that this class
 * needs, so callers skip repeated findViewById calls. Both inflate overloads inflate the layout
 * detached and hand the root to bind. bind searches the tree in a fixed order. It either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * The constructor only stores what bind found, so every public field is non-null and final for the
 * binding's life. getRoot returns the LinearLayout that bind received, which is the view a
 * fragment or activity should attach or return as its content.
 */
package com.cyriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyriro.R;

/**
 * Instances exist only through bind, since the constructor is private. The field order here
 * mirrors the constructor parameters and the argument list in bind, and all three must stay
 * aligned when a view is added or removed.
 */
public final class FragmentTestQuestionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and exposed through getRoot
   * as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is assigned once in the constructor from a lookup in bind that
   * returned non-null, so callers can use these fields without null checks.
   */
  @NonNull
  public final Button btExit;

  @NonNull
  public final Button btNext;

  @NonNull
  public final CheckBox cbOption1;

  @NonNull
  public final CheckBox cbOption2;

  @NonNull
  public final CheckBox cbOption3;

  @NonNull
  public final CheckBox cbOption4;

  @NonNull
  public final CheckBox cbOption5;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final ImageView ivQues;

  /**
   * bind casts the view with id ll_match to TableLayout, so the layout must place a TableLayout or
   * a subclass under that id, or binding fails with ClassCastException.
   */
  @NonNull
  public final TableLayout llMatch;

  @NonNull
  public final LinearLayout llMutlipleOptions;

  @NonNull
  public final LinearLayout llTrue;

  @NonNull
  public final RadioButton rbFifthAnswar;

  @NonNull
  public final RadioButton rbFirstAnswar;

  @NonNull
  public final RadioButton rbFirstFalse;

  @NonNull
  public final RadioButton rbFirstTrue;

  @NonNull
  public final RadioButton rbForthAnswar;

  @NonNull
  public final RadioButton rbFourthFalse;

  @NonNull
  public final RadioButton rbFourthTrue;

  @NonNull
  public final RadioButton rbSecondAnswar;

  @NonNull
  public final RadioButton rbSecondFalse;

  @NonNull
  public final RadioButton rbSecondTrue;

  @NonNull
  public final RadioButton rbThirdAnswar;

  @NonNull
  public final RadioButton rbThirdFalse;

  @NonNull
  public final RadioButton rbThirdTrue;

  /**
   * The androidx RecyclerView with id recycler_view; the binding only holds the reference, so
   * setting an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgAnswarList;

  @NonNull
  public final RadioGroup rgTrueFirst;

  @NonNull
  public final RadioGroup rgTrueFourth;

  @NonNull
  public final RadioGroup rgTrueSecond;

  @NonNull
  public final RadioGroup rgTrueThird;

  /**
   * Each of the four Spinner fields is bound by its own id; bind sets no adapter or selection, so
   * they start in whatever state the layout declares.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final TextView tvAnswerFact;

  @NonNull
  public final TextView tvConfirmationMsg;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  @NonNull
  public final TextView tvQuestion4;

  @NonNull
  public final TextView tvQuestionFourth;

  @NonNull
  public final TextView tvQuestionSecond;

  @NonNull
  public final TextView tvQuestionThird;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTestName;

  /**
   * Takes the root plus one view per public field, in the same order as the field declarations.
   * Many neighbouring parameters share a type, so swapping two arguments of that type would still
   * compile and would silently bind the wrong view.
   */
  private FragmentTestQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button btExit,
      @NonNull Button btNext, @NonNull CheckBox cbOption1, @NonNull CheckBox cbOption2,
      @NonNull CheckBox cbOption3, @NonNull CheckBox cbOption4, @NonNull CheckBox cbOption5,
      @NonNull ImageView ivExplain, @NonNull ImageView ivQues, @NonNull TableLayout llMatch,
      @NonNull LinearLayout llMutlipleOptions, @NonNull LinearLayout llTrue,
      @NonNull RadioButton rbFifthAnswar, @NonNull RadioButton rbFirstAnswar,
      @NonNull RadioButton rbFirstFalse, @NonNull RadioButton rbFirstTrue,
      @NonNull RadioButton rbForthAnswar, @NonNull RadioButton rbFourthFalse,
      @NonNull RadioButton rbFourthTrue, @NonNull RadioButton rbSecondAnswar,
      @NonNull RadioButton rbSecondFalse, @NonNull RadioButton rbSecondTrue,
      @NonNull RadioButton rbThirdAnswar, @NonNull RadioButton rbThirdFalse,
      @NonNull RadioButton rbThirdTrue, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgAnswarList, @NonNull RadioGroup rgTrueFirst,
      @NonNull RadioGroup rgTrueFourth, @NonNull RadioGroup rgTrueSecond,
      @NonNull RadioGroup rgTrueThird, @NonNull Spinner spinner1, @NonNull Spinner spinner2,
      @NonNull Spinner spinner3, @NonNull Spinner spinner4, @NonNull TextView tvAnswerFact,
      @NonNull TextView tvConfirmationMsg, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestion1, @NonNull TextView tvQuestion2,
      @NonNull TextView tvQuestion3, @NonNull TextView tvQuestion4,
      @NonNull TextView tvQuestionFourth, @NonNull TextView tvQuestionSecond,
      @NonNull TextView tvQuestionThird, @NonNull TextView tvResult, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.btExit = btExit;
    this.btNext = btNext;
    this.cbOption1 = cbOption1;
    this.cbOption2 = cbOption2;
    this.cbOption3 = cbOption3;
    this.cbOption4 = cbOption4;
    this.cbOption5 = cbOption5;
    this.ivExplain = ivExplain;
    this.ivQues = ivQues;
    this.llMatch = llMatch;
    this.llMutlipleOptions = llMutlipleOptions;
    this.llTrue = llTrue;
    this.rbFifthAnswar = rbFifthAnswar;
    this.rbFirstAnswar = rbFirstAnswar;
    this.rbFirstFalse = rbFirstFalse;
    this.rbFirstTrue = rbFirstTrue;
    this.rbForthAnswar = rbForthAnswar;
    this.rbFourthFalse = rbFourthFalse;
    this.rbFourthTrue = rbFourthTrue;
    this.rbSecondAnswar = rbSecondAnswar;
    this.rbSecondFalse = rbSecondFalse;
    this.rbSecondTrue = rbSecondTrue;
    this.rbThirdAnswar = rbThirdAnswar;
    this.rbThirdFalse = rbThirdFalse;
    this.rbThirdTrue = rbThirdTrue;
    this.recyclerView = recyclerView;
    this.rgAnswarList = rgAnswarList;
    this.rgTrueFirst = rgTrueFirst;
    this.rgTrueFourth = rgTrueFourth;
    this.rgTrueSecond = rgTrueSecond;
    this.rgTrueThird = rgTrueThird;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.tvAnswerFact = tvAnswerFact;
    this.tvConfirmationMsg = tvConfirmationMsg;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvQuestion = tvQuestion;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvQuestion4 = tvQuestion4;
    this.tvQuestionFourth = tvQuestionFourth;
    this.tvQuestionSecond = tvQuestionSecond;
    this.tvQuestionThird = tvQuestionThird;
    this.tvResult = tvResult;
    this.tvTestName = tvTestName;
  }

  /**
   * Returns the same LinearLayout on every call; the narrower return type than View lets callers
   * skip a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout attributes are not resolved against
   * any container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachToRoot false lets parent generate the root's layout
   * params, while the call still returns the inflated root rather than parent, which bind needs.
   * When attachToParent is true the root is added by hand, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Fails fast on the first missing id in the fixed lookup order and never checks later ids, so
   * fixing one missing view can reveal the next one on the following run.
   */
  @NonNull
  public static FragmentTestQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets every null check jump with break straight to the error code after
    // the block. A pass in which every lookup succeeds returns from inside the block and never
    // reaches that code.
    missingId: {
      // For example, if bt_exit is found but bt_next is not, id still holds R.id.bt_next when the
      // break runs, so the message names bt_next.
      id = R.id.bt_exit;
      // findViewById searches rootView and its descendants. When the id belongs to a view of
      // another type, the cast throws ClassCastException instead of yielding null, so a type
      // mismatch is never reported through the missing-id path.
      Button btExit = (Button) rootView.findViewById(id);
      if (btExit == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = (Button) rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cb_option1;
      CheckBox cbOption1 = (CheckBox) rootView.findViewById(id);
      if (cbOption1 == null) {
        break missingId;
      }

      id = R.id.cb_option2;
      CheckBox cbOption2 = (CheckBox) rootView.findViewById(id);
      if (cbOption2 == null) {
        break missingId;
      }

      id = R.id.cb_option3;
      CheckBox cbOption3 = (CheckBox) rootView.findViewById(id);
      if (cbOption3 == null) {
        break missingId;
      }

      id = R.id.cb_option4;
      CheckBox cbOption4 = (CheckBox) rootView.findViewById(id);
      if (cbOption4 == null) {
        break missingId;
      }

      id = R.id.cb_option5;
      CheckBox cbOption5 = (CheckBox) rootView.findViewById(id);
      if (cbOption5 == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      ImageView ivExplain = (ImageView) rootView.findViewById(id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_ques;
      ImageView ivQues = (ImageView) rootView.findViewById(id);
      if (ivQues == null) {
        break missingId;
      }

      id = R.id.ll_match;
      TableLayout llMatch = (TableLayout) rootView.findViewById(id);
      if (llMatch == null) {
        break missingId;
      }

      id = R.id.ll_mutliple_options;
      LinearLayout llMutlipleOptions = (LinearLayout) rootView.findViewById(id);
      if (llMutlipleOptions == null) {
        break missingId;
      }

      id = R.id.ll_true;
      LinearLayout llTrue = (LinearLayout) rootView.findViewById(id);
      if (llTrue == null) {
        break missingId;
      }

      id = R.id.rb_fifth_answar;
      RadioButton rbFifthAnswar = (RadioButton) rootView.findViewById(id);
      if (rbFifthAnswar == null) {
        break missingId;
      }

      id = R.id.rb_first_answar;
      RadioButton rbFirstAnswar = (RadioButton) rootView.findViewById(id);
      if (rbFirstAnswar == null) {
        break missingId;
      }

      id = R.id.rb_first_false;
      RadioButton rbFirstFalse = (RadioButton) rootView.findViewById(id);
      if (rbFirstFalse == null) {
        break missingId;
      }

      id = R.id.rb_first_true;
      RadioButton rbFirstTrue = (RadioButton) rootView.findViewById(id);
      if (rbFirstTrue == null) {
        break missingId;
      }

      id = R.id.rb_forth_answar;
      RadioButton rbForthAnswar = (RadioButton) rootView.findViewById(id);
      if (rbForthAnswar == null) {
        break missingId;
      }

      id = R.id.rb_fourth_false;
      RadioButton rbFourthFalse = (RadioButton) rootView.findViewById(id);
      if (rbFourthFalse == null) {
        break missingId;
      }

      id = R.id.rb_fourth_true;
      RadioButton rbFourthTrue = (RadioButton) rootView.findViewById(id);
      if (rbFourthTrue == null) {
        break missingId;
      }

      id = R.id.rb_second_answar;
      RadioButton rbSecondAnswar = (RadioButton) rootView.findViewById(id);
      if (rbSecondAnswar == null) {
        break missingId;
      }

      id = R.id.rb_second_false;
      RadioButton rbSecondFalse = (RadioButton) rootView.findViewById(id);
      if (rbSecondFalse == null) {
        break missingId;
      }

      id = R.id.rb_second_true;
      RadioButton rbSecondTrue = (RadioButton) rootView.findViewById(id);
      if (rbSecondTrue == null) {
        break missingId;
      }

      id = R.id.rb_third_answar;
      RadioButton rbThirdAnswar = (RadioButton) rootView.findViewById(id);
      if (rbThirdAnswar == null) {
        break missingId;
      }

      id = R.id.rb_third_false;
      RadioButton rbThirdFalse = (RadioButton) rootView.findViewById(id);
      if (rbThirdFalse == null) {
        break missingId;
      }

      id = R.id.rb_third_true;
      RadioButton rbThirdTrue = (RadioButton) rootView.findViewById(id);
      if (rbThirdTrue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // RecyclerView is resolved the same way as the platform widgets, so the layout must use the
      // androidx class or a subclass for this cast to succeed.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_answar_list;
      RadioGroup rgAnswarList = (RadioGroup) rootView.findViewById(id);
      if (rgAnswarList == null) {
        break missingId;
      }

      id = R.id.rg_true_first;
      RadioGroup rgTrueFirst = (RadioGroup) rootView.findViewById(id);
      if (rgTrueFirst == null) {
        break missingId;
      }

      id = R.id.rg_true_fourth;
      RadioGroup rgTrueFourth = (RadioGroup) rootView.findViewById(id);
      if (rgTrueFourth == null) {
        break missingId;
      }

      id = R.id.rg_true_second;
      RadioGroup rgTrueSecond = (RadioGroup) rootView.findViewById(id);
      if (rgTrueSecond == null) {
        break missingId;
      }

      id = R.id.rg_true_third;
      RadioGroup rgTrueThird = (RadioGroup) rootView.findViewById(id);
      if (rgTrueThird == null) {
        break missingId;
      }

      // The four spinners are looked up in numeric order; their place in this sequence only
      // decides which id is reported when more than one is missing.
      id = R.id.spinner1;
      Spinner spinner1 = (Spinner) rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = (Spinner) rootView.findViewById(id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = (Spinner) rootView.findViewById(id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      Spinner spinner4 = (Spinner) rootView.findViewById(id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.tv_answer_fact;
      TextView tvAnswerFact = (TextView) rootView.findViewById(id);
      if (tvAnswerFact == null) {
        break missingId;
      }

      id = R.id.tv_confirmation_msg;
      TextView tvConfirmationMsg = (TextView) rootView.findViewById(id);
      if (tvConfirmationMsg == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = (TextView) rootView.findViewById(id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = (TextView) rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question1;
      TextView tvQuestion1 = (TextView) rootView.findViewById(id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tv_question2;
      TextView tvQuestion2 = (TextView) rootView.findViewById(id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tv_question3;
      TextView tvQuestion3 = (TextView) rootView.findViewById(id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      id = R.id.tv_question4;
      TextView tvQuestion4 = (TextView) rootView.findViewById(id);
      if (tvQuestion4 == null) {
        break missingId;
      }

      id = R.id.tv_question_fourth;
      TextView tvQuestionFourth = (TextView) rootView.findViewById(id);
      if (tvQuestionFourth == null) {
        break missingId;
      }

      id = R.id.tv_question_second;
      TextView tvQuestionSecond = (TextView) rootView.findViewById(id);
      if (tvQuestionSecond == null) {
        break missingId;
      }

      id = R.id.tv_question_third;
      TextView tvQuestionThird = (TextView) rootView.findViewById(id);
      if (tvQuestionThird == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local below holds a non-null view of its
      // declared type.
      id = R.id.tv_test_name;
      TextView tvTestName = (TextView) rootView.findViewById(id);
      if (tvTestName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all lookups pass, so a root of the wrong type
      // that has every id present throws ClassCastException here rather than the missing-view
      // exception.
      return new FragmentTestQuestionBinding((LinearLayout) rootView, btExit, btNext, cbOption1,
          cbOption2, cbOption3, cbOption4, cbOption5, ivExplain, ivQues, llMatch, llMutlipleOptions,
          llTrue, rbFifthAnswar, rbFirstAnswar, rbFirstFalse, rbFirstTrue, rbForthAnswar,
          rbFourthFalse, rbFourthTrue, rbSecondAnswar, rbSecondFalse, rbSecondTrue, rbThirdAnswar,
          rbThirdFalse, rbThirdTrue, recyclerView, rgAnswarList, rgTrueFirst, rgTrueFourth,
          rgTrueSecond, rgTrueThird, spinner1, spinner2, spinner3, spinner4, tvAnswerFact,
          tvConfirmationMsg, tvCorrectAnswer, tvQuestion, tvQuestion1, tvQuestion2, tvQuestion3,
          tvQuestion4, tvQuestionFourth, tvQuestionSecond, tvQuestionThird, tvResult, tvTestName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, which is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so the caller gets no partly filled binding when
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
