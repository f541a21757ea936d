package app.savedstate;

public abstract class ResourceIds {
    
    // View tag id under which the owner is stored
    public static int savedStateTagId = 2131428093;
}
