-- Schema and starting rows of db/commenttool.db. The README's start command and the tests create
-- the database from this file when it is absent.

CREATE TABLE IF NOT EXISTS Main (
  CommentID INTEGER UNIQUE,
  CommenterName TEXT,
  CommenterEmail TEXT,
  CommenterPhone TEXT,
  CommenterFax TEXT,
  CommenterCo TEXT,
  Clause TEXT,
  SubClause TEXT,
  Page TEXT,
  Line TEXT,
  CommentType TEXT,
  Comment TEXT,
  SuggestedRemedy TEXT,
  Response TEXT,
  CommentStatus TEXT,
  ResponseStatus TEXT,
  Topic TEXT,
  VoterStatus TEXT,
  CreateDate TEXT,
  LastModDate TEXT,
  DispatchDate TEXT,
  WrittenDate TEXT,
  Accept_RejectDate TEXT,
  Closed_UnsatisfDate TEXT,
  Implemented TEXT,
  MyProjectCommentID TEXT,
  MyProjectCommentNo TEXT,
  MyProjectIndex TEXT,
  MyProjectDate TEXT,
  MyProjectFile TEXT,
  MyProjectPage TEXT,
  MyProjectLine TEXT,
  MyProjectSubclause TEXT,
  MyProjectCategory TEXT,
  MyProjectClassification TEXT,
  MyProjectVote TEXT,
  MyProjectAffiliation TEXT,
  MyProjectComment TEXT,
  MyProjectProposedChange TEXT,
  MyProjectMBS TEXT,
  MyProjectOther1 TEXT,
  MyProjectOther2 TEXT,
  MyProjectOther3 TEXT
);

CREATE TABLE IF NOT EXISTS Rough (
  CommentID INTEGER,
  CommenterName TEXT,
  CommenterEmail TEXT,
  CommenterPhone TEXT,
  CommenterFax TEXT,
  CommenterCo TEXT,
  Clause TEXT,
  SubClause TEXT,
  Page TEXT,
  Line TEXT,
  CommentType TEXT,
  Comment TEXT,
  SuggestedRemedy TEXT,
  Response TEXT,
  CommentStatus TEXT,
  ResponseStatus TEXT,
  Topic TEXT,
  VoterStatus TEXT,
  CreateDate TEXT,
  LastModDate TEXT,
  DispatchDate TEXT,
  WrittenDate TEXT,
  Accept_RejectDate TEXT,
  Closed_UnsatisfDate TEXT,
  Implemented TEXT,
  MyProjectCommentID TEXT,
  MyProjectCommentNo TEXT,
  MyProjectIndex TEXT,
  MyProjectDate TEXT,
  MyProjectFile TEXT,
  MyProjectPage TEXT,
  MyProjectLine TEXT,
  MyProjectSubclause TEXT,
  MyProjectCategory TEXT,
  MyProjectClassification TEXT,
  MyProjectVote TEXT,
  MyProjectAffiliation TEXT,
  MyProjectComment TEXT,
  MyProjectProposedChange TEXT,
  MyProjectMBS TEXT,
  MyProjectOther1 TEXT,
  MyProjectOther2 TEXT,
  MyProjectOther3 TEXT
);

-- A numbered Rough row is rewritten by INSERT OR REPLACE on its CommentID; rows imported with
-- CommentID 0 wait for the Assign-ID step, so they may stand side by side.
CREATE UNIQUE INDEX IF NOT EXISTS RoughCommentID ON Rough (CommentID) WHERE CommentID <> 0;

CREATE TABLE IF NOT EXISTS MainOutput (
  CommentID INTEGER UNIQUE,
  CommenterName TEXT,
  CommenterEmail TEXT,
  CommenterPhone TEXT,
  CommenterFax TEXT,
  CommenterCo TEXT,
  Clause TEXT,
  SubClause TEXT,
  Page TEXT,
  Line TEXT,
  CommentType TEXT,
  Comment TEXT,
  SuggestedRemedy TEXT,
  Response TEXT,
  CommentStatus TEXT,
  ResponseStatus TEXT,
  Topic TEXT,
  VoterStatus TEXT,
  CreateDate TEXT,
  LastModDate TEXT,
  DispatchDate TEXT,
  WrittenDate TEXT,
  Accept_RejectDate TEXT,
  Closed_UnsatisfDate TEXT,
  Implemented TEXT,
  MyProjectCommentNo TEXT
);

CREATE TABLE IF NOT EXISTS MainCSVOutput (
  CommentID INTEGER UNIQUE,
  Date TEXT,
  CommentNo TEXT,
  Name TEXT,
  Email TEXT,
  Phone TEXT,
  Style TEXT,
  IndexNo TEXT,
  Classification TEXT,
  Vote TEXT,
  Affiliation TEXT,
  Category TEXT,
  Page TEXT,
  SubClause TEXT,
  Line TEXT,
  Comment TEXT,
  File TEXT,
  MustBeSatisfied TEXT,
  ProposedChange TEXT,
  DispositionStatus TEXT,
  DispositionDetail TEXT,
  Other1 TEXT,
  Other2 TEXT,
  Other3 TEXT
);

CREATE TABLE IF NOT EXISTS DatabaseMyProjectCsv (
  CommentID TEXT,
  Date TEXT,
  CommentNo TEXT,
  Name TEXT,
  Email TEXT,
  Phone TEXT,
  Style TEXT,
  IndexNo TEXT,
  Classification TEXT,
  Vote TEXT,
  Affiliation TEXT,
  Category TEXT,
  Page TEXT,
  SubClause TEXT,
  Line TEXT,
  Comment TEXT,
  File TEXT,
  MustBeSatisfied TEXT,
  ProposedChange TEXT,
  DispositionStatus TEXT,
  DispositionDetail TEXT,
  Other1 TEXT,
  Other2 TEXT,
  Other3 TEXT
);

CREATE TABLE IF NOT EXISTS CommentsFileMakerCsv (
  CommentID TEXT,
  CommenterName TEXT,
  CommenterEmail TEXT,
  CommenterPhone TEXT,
  CommenterFax TEXT,
  CommenterCo TEXT,
  Clause TEXT,
  SubClause TEXT,
  Page TEXT,
  Line TEXT,
  CommentType TEXT,
  Comment TEXT,
  SuggestedRemedy TEXT,
  Response TEXT,
  CommentStatus TEXT,
  ResponseStatus TEXT,
  Overflow1 TEXT,
  Overflow2 TEXT,
  Overflow3 TEXT,
  Overflow4 TEXT,
  Overflow5 TEXT,
  Overflow6 TEXT,
  Overflow7 TEXT,
  Overflow8 TEXT
);

CREATE TABLE IF NOT EXISTS CommentsMyProjectXls (
  F1 TEXT,
  F2 TEXT,
  F3 TEXT,
  F4 TEXT,
  F5 TEXT,
  F6 TEXT,
  F7 TEXT,
  F8 TEXT
);

CREATE TABLE IF NOT EXISTS Globals (
  ID INTEGER PRIMARY KEY,
  Title TEXT,
  ProjectDraft TEXT,
  ReportTopLeft TEXT,
  ReportTopRight TEXT,
  SingleEditorNoCheck TEXT,
  Stage TEXT,
  Cycle TEXT,
  MyProjectOutput TEXT,
  AskCommenterSatisfied TEXT,
  EnableEditorControls TEXT,
  AdditionalFilter TEXT
);

CREATE TABLE IF NOT EXISTS IndexTable (
  ID INTEGER PRIMARY KEY DEFAULT 1,
  OldCommentID INTEGER,
  NextCommentID INTEGER
);

CREATE TABLE IF NOT EXISTS ClauseList (
  ClauseList TEXT PRIMARY KEY,
  Owner TEXT,
  Editor TEXT,
  Email TEXT,
  Chief TEXT,
  NoWritten INTEGER DEFAULT 0,
  NoAction INTEGER DEFAULT 0,
  NoSig INTEGER DEFAULT 0,
  TRproblem INTEGER DEFAULT 0,
  Withdrawn INTEGER DEFAULT 0,
  Done INTEGER DEFAULT 0
);

CREATE TABLE IF NOT EXISTS Dispatch (
  Email TEXT,
  MessageSubject TEXT,
  MsgBody TEXT,
  Full TEXT
);

-- The open message (Full '0') of an address and subject is rewritten by INSERT OR REPLACE as pieces are
-- added to it; full messages stay beside it.
CREATE UNIQUE INDEX IF NOT EXISTS DispatchOpen ON Dispatch (Email, MessageSubject) WHERE Full = '0';

CREATE TABLE IF NOT EXISTS TypeList (
  TypeList TEXT,
  Comment TEXT,
  Subject TEXT,
  Header TEXT
);

CREATE TABLE IF NOT EXISTS VoterNames (
  CommenterName TEXT,
  VoterName TEXT
);

CREATE TABLE IF NOT EXISTS VoterStatus (
  VoterName TEXT,
  Vote TEXT,
  VoterStatus TEXT
);

INSERT OR IGNORE INTO Globals (ID, Title, ProjectDraft, ReportTopLeft, ReportTopRight, SingleEditorNoCheck, Stage, Cycle, MyProjectOutput, AskCommenterSatisfied, EnableEditorControls, AdditionalFilter)
  VALUES (1, '', '', ' ', ' ', 'Disabled (Forces project to be single editor)', 'Please configure project', '1st', 'Post July 2011', 'Yes', 'Enabled', '');
INSERT OR IGNORE INTO IndexTable (ID, OldCommentID, NextCommentID) VALUES (1, 1, 1);
INSERT OR IGNORE INTO ClauseList (ClauseList, Owner, Chief) VALUES ('CHECK', '0', '0'), ('ALL', '0', '0');
INSERT INTO TypeList (TypeList, Comment) VALUES ('CommentType IN ("TR","ER","GR")', 'Required comments'), ('1', 'All comments'),
  ('ResponseStatus = "O"', 'Open'), ('ResponseStatus = "W"', 'Written'), ('ResponseStatus = "C"', 'Closed'),
  ('ResponseStatus = "U"', 'Unsatisfied'), ('ResponseStatus = "Z"', 'Withdrawn');
