package unnamed;

public interface BindingPhoneMsgPresenter {

    /** Binds the phone to the signed-in user with the SMS code the user received. */
    void bindingPhoneMsgDate(String phone, String code);
}
