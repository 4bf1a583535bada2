/*
 * A worker component that holds an optional delayed task, which is null until it is set.
 */
package measurement;

public class TriggerManager extends Component {
    public ScheduledTask scheduledTask;

    TriggerManager(AppContainer container) {
        super(container);
    }
}
