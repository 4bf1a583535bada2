package measurement;

// Counted with the other upload components; kind 1 is the only one built.
public class ComponentInitializer extends Component {
    public ComponentInitializer(UploadController owner, int kind) {
        super(owner);
    }
}
