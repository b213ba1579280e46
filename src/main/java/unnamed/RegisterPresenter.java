package unnamed;

public interface RegisterPresenter {

    /** Registers a new user from a birthday (yyyy-MM-dd) and a gender (1 male, 2 female). */
    void onRegister(String birthday, int gender);
}
